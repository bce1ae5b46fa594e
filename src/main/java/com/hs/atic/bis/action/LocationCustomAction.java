/*
 * Handles the pages and AJAX calls for user-defined IP locations: listing them, adding or editing
 * one from a newline-separated block of IPv4 ranges and masked addresses, viewing it, deleting
 * several at once, and deploying or undeploying a batch onto every DDoS firewall device. Request
 * parameters arrive through the setters into instance fields, and each action method reads those
 * fields. Adding or editing runs a fixed chain of checks before saving; editing an existing
 * location undeploys it first and saves it as "undeployed". The two batch methods share one static
 * busy flag, so only one batch deploy or undeploy runs at a time across all instances of the
 * action.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.opensymphony.xwork2.ActionContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import com.hs.atic.util.AticConstants;

public class LocationCustomAction extends BaseAction {
    private static final CodeLog LOG = FELogFactory.getInstance("vsm_atic_ui_lib_location", AticConstants.ATIC_LIB_LOCUTIOIN_LOG_ID);

    private static final long serialVersionUID = 1L;

    // 自定义地址最多64个
    private int allLocCusNum = 64;

    // Ip分隔符格式
    private String ipSplitRange = "-";

    private String ipSplitMask = "/";

    /**
     * Line separator for the IP text area. It is used to split input, to join stored IPs for
     * display, and as the replaceAll pattern when the log detail swaps newlines for ";".
     */
    private String nextLine = "\n";

    // 自定义地址IP总数最多500
    private int allIpNumFiveHundred = 500;

    // 每个地址最多50
    private int oneLocIpNum = 50;

    // 最小掩码
    private int maskLess = 1;

    /**
     * Prefix lengths from maskLess to maskMore inclusive (1 to 32) are accepted. The range is
     * enforced in getLocationIpList, and only when the address part is IPv4.
     */
    private int maskMore = 32;

    // 是否是批量部署
    public static Boolean isBatchDeployOrUndeploy = false;

    /**
     * Together with sortField, this goes to the paging query through createQueryMap under the keys
     * "sortType" and "sortName".
     */
    private String sortType = "DESC";

    private String sortField = "pkId";

    // 传进来的参数里数组
    private Long[] locIdList;

    private String[] locNameList;

    private String locationName;

    private String description;

    private String ipString;

    /**
     * A value of zero or below means a new location is being added; a positive value is the
     * primary key of the location being edited, and nearly every check below branches on this.
     */
    private long locationId;

    /**
     * The three services are transient, so they are not serialized with the action. Each method
     * fetches a fresh reference from BisUtil before using one.
     */
    private transient ILocationCustomService locationCustomService;

    private transient ILocationIpService locationIpService;

    private transient ILibraryFileService libraryFileService;

    // 显示所有的数据
    private List<LocationCustomForm> locCustomList = new ArrayList<LocationCustomForm>();

    /**
     * Set by listLocationCustom to "zh_cn" or "en" so that the list page can link the online help
     * in the matching language.
     */
    private String helpLanguage = "";

    public String getHelpLanguage() {
        return helpLanguage;
    }

    public void setHelpLanguage(String helpLanguage) {
        this.helpLanguage = helpLanguage;
    }

    /**
     * Queries one page of locations using the current start and page size, fills the display-only
     * fields of each row, and saves the start and page size in the session. It returns the "list"
     * result.
     */
    public String listLocationCustom() {
        // 联机帮助中文和英文
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            this.setHelpLanguage("zh_cn");
        } else {
            this.setHelpLanguage("en");
        }

        // 查询列表页
        // 初始化servie
        this.locationCustomService = BisUtil.getLocationCustomService();
        // The query map only carries the sort settings. Paging comes from getStart and
        // getPageSize, and the total row count from page.getiCount feeds setTotal.
        Paging page = locationCustomService.queryByPage(createQueryMap(), getStart(), getPageSize());
        locCustomList = page.getData();
        processData4Jsp(locCustomList);

        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        setTotal(page.getiCount());

        LOG.info("query location Custom list, size = " + locCustomList.size());
        return "list";
    }

    /**
     * Deletes the locations whose IDs and names arrive as parallel arrays. The audit entry is
     * written before any check, so it is recorded even when validation then throws.
     */
    public void delLocationCustom() {
        getOperateLog().warning("atic.bis.locationCustom.delete.locationCustom", "lego.dic.module.AticBis");
        // 批量删除地址库
        // 删除前判断参数，位置不能为空
        this.processBeforeDel();
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        // Element i of locIdList is paired with element i of locNameList, so the name array must
        // be at least as long as the ID array.
        for (int i = 0; i < locIdList.length; i++) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(locIdList[i]);
            bo.setTargetName(locNameList[i]);
            batchOpList.add(bo);
        }
        // 执行批量删除命令
        this.locationCustomService = BisUtil.getLocationCustomService();
        batchOperationResult = locationCustomService.batchDelLocationCustom(batchOpList);
        LOG.info("delete delLocationCustom : " + AticUtil.appendOperNameFromBatchOper(batchOperationResult));
        // The per-item results from the service are passed to bathResult, which produces the batch
        // response.
        this.bathResult(batchOperationResult);
    }

    /**
     * Both arrays must have been bound from the request. If either is null, the error is logged
     * and a LegoCheckedException is thrown, so nothing is deleted.
     */
    private void processBeforeDel() {
        if (null != locIdList && null != locNameList) {
            return;
        }
        LOG.error("locIdList or locNameList is null");
        throw new LegoCheckedException(570505L);
    }

    /**
     * 
     * @Title: showAddLocationCustom
     * @Description: 打开添加自定义地址弹出框
     * @return String 返回类型
     */
    public String showAddLocationCustom() {
        LOG.info("prepare to showAddLocationCustom");
        // 判断是否超过64个自定义地址
        this.checkLocCusNum();
        return "add";
    }

    /**
     * Serves both add and edit, chosen by whether locationId is positive. The result is written as
     * a response text: "success" or a localized error message.
     */
    public void addLocationCustom() {
        // The edit and add audit entries differ only in their keys. The detail shows the IP block
        // on one line, for example "a\nb" becomes "a;b".
        if (locationId > 0) {
            String[] detailPara = {this.locationName, ipString.replaceAll(nextLine, ";")};
            this.getOperateLog().normal("atic.bis.locationCustom.eidtLocCus", "lego.dic.module.AticBis",
                    locationName, false, "atic.bis.locationCustom.editLocCus.summary", detailPara);
        } else {

            String[] detailPara = {this.locationName, ipString.replaceAll(nextLine, ";")};
            this.getOperateLog().normal("atic.bis.locationCustom.addLocCus", "lego.dic.module.AticBis",
                    locationName, false, "atic.bis.locationCustom.addLocCus.summary", detailPara);
        }
        try {
            // 校验参数
            processBeforeAdd();

            // 添加时再次判断是否超过64个自定义地址
            if (locationId <= 0) {
                // The 64-location cap only applies when creating. An edit replaces an existing
                // row, so the count does not change.
                this.checkLocCusNum();
            }

            // 校验自定义位置名称是否存在
            checkLocNameExist();

            // 判断1个自定义地址的IP是否超过50条(处理换行符)
            String[] ipList = checkIpNumMore50();

            // 判断自定义位置总IP是否超过500条
            this.checkAllIpNumMore500(ipList.length);

            // 保存自定义位置到数据库中
            saveLocationCustomToDB(ipList);

            // The checks above run in a set order: format, location count (add only), name
            // uniqueness, per-location IP count, global IP count, and then the save. The first
            // failure stops the chain.
            responseResult("success");
        } catch (LegoCheckedException e) {
            // The error code selects the localized text "lego.err.<code>". When the exception
            // carries parameters, MessageFormat fills them in, for example the remaining IP
            // allowance from checkAllIpNumMore500 or the offending IP line.
            String errorInfo = getText("lego.err." + e.getErrorCode());
            Object[] para = e.getParameters();
            if (null != para && para.length > 0) {
                errorInfo = MessageFormat.format(errorInfo, para);
            }
            responseResult(errorInfo);
            // The message has already been written to the response, but the checked error is
            // rethrown to the framework. Any other exception gets a generic message and is
            // swallowed.
            throw e;
        } catch (Exception e) {
            responseResult(getText("lego.err.570507"));
        }
    }

    /**
     * 判断是否超过64个自定义地址
     */
    private void checkLocCusNum() {
        // 获取自定义地址的总数
        locationCustomService = BisUtil.getLocationCustomService();
        int locCusNum = locationCustomService.getLocCustomCount();
        // The check uses >=, so with 63 stored an add is still allowed and reaches 64, while with
        // 64 stored it is refused.
        if (locCusNum >= allLocCusNum) {
            LOG.error("ALL_LOC_CUS＿NUM: " + locCusNum + "  more than " + allLocCusNum);
            throw new LegoCheckedException(571911L);
        }
    }

    /**
     * 校验自定义位置名称是否存在
     */
    private void checkLocNameExist() {
        // 判断自定义位置名称是否存在
        locationCustomService = BisUtil.getLocationCustomService();
        // A name match is only an error when it belongs to a different location. When editing, the
        // row is loaded by ID and the save is allowed if its current name equals the submitted
        // one, meaning the name was left unchanged.
        boolean isExist = locationCustomService.isExists(locationName);
        if (isExist) {
            if (locationId <= 0) {
                // 添加时
                LOG.error("locationName exist.");
                throw new LegoCheckedException(571908L);
            }
            // 编辑时
            LocationCustomForm form = locationCustomService.findById(locationId);
            if (null == form) {
                throw new LegoCheckedException(571905L);
            }
            if (!form.getLocationName().equals(locationName)) {
                LOG.error("locationName exist.");
                throw new LegoCheckedException(571908L);
            }
        }
    }

    /**
     * 判断自定义位置总IP是否超过500条
     */
    private void checkAllIpNumMore500(int length) {
        ILocationIpService locationIpService = BisUtil.getLocationIpService();
        List<LocationIpForm> allIpList = locationIpService.getAllLocationIp();
        // Counts every stored IP entry across all locations. When editing, this location's current
        // entries are subtracted, because the save replaces them.
        int allIpNum = allIpList.size();

        if (locationId > 0) {
            // 编辑自定义位置时
            locationIpService = BisUtil.getLocationIpService();
            List<LocationIpForm> ipList = locationIpService.getLocationIpByLocId(locationId);
            if (null != ipList) {
                allIpNum = allIpNum - ipList.size();
            }
        }

        // If the stored total is already at or above 500, the error parameter is "0", meaning no
        // more entries can be added.
        if (allIpNum >= allIpNumFiveHundred) {
            LOG.error("checkAllIpNumMore500 more 500.");

            String[] params = new String[] { "0" };
            throw new LegoCheckedException(571910L, params);
        }

        // Worked example: 480 stored, editing a location that holds 10, leaves 470. Submitting 40
        // lines gives 510, which is above 500, so the error reports 500 - 470 = 30 still allowed.
        if (allIpNum + length > allIpNumFiveHundred) {
            LOG.error("checkAllIpNumMore500 more 500.");
            int canInputNum = allIpNumFiveHundred - allIpNum;
            String[] params = new String[] { String.valueOf(canInputNum) };
            throw new LegoCheckedException(571910L, params);
        }

        LOG.info("checkAllIpNumMore500 less 500.");

    }

    /**
     * Builds the condition map for undeploying the single location being edited. It uses the
     * locationId field plus the session user's name and the client's remote address.
     */
    private Map<String, String> createConditionMap() {
        // 创建操作条件Map
        User currentUser = (User) getSession().getAttribute("currentUser");
        String operator = currentUser.getsUserName();
        String terminalIp = getRequest().getRemoteAddr();

        Map<String, String> condtionMap = new HashMap<String, String>();
        condtionMap.put("objectId", String.valueOf(locationId));
        condtionMap.put("objectType", "Location_Custom");
        condtionMap.put("operator", String.valueOf(operator));
        condtionMap.put("terminalIp", String.valueOf(terminalIp));

        return condtionMap;
    }

    /**
     * Builds and saves the location. When editing, the primary key is set so the service updates
     * the existing row instead of inserting a new one.
     */
    private void saveLocationCustomToDB(String[] ipList) {
        // 保存时
        LocationCustomForm locationCustomForm = new LocationCustomForm();

        // The IPs are parsed and checked for overlaps before the edit path undeploys anything.
        // Because of this order, a bad entry fails without changing device state.
        List<LocationIpForm> locationIpFormList = getLocationIpList(ipList);

        // 设置主键ID
        if (locationId > 0) {
            // An edited location is first removed from all DDoS firewalls, which matches the
            // "undeployed" status saved below.
            locationCustomForm.setPkId(locationId);
            unDeployLocation();
        }

        // 设置其他属性
        locationCustomForm.setLocationName(locationName);
        locationCustomForm.setDescription(description);
        locationCustomForm.setLocationIpList(locationIpFormList);
        locationCustomForm.setDeployStatus("undeployed");

        // 进行保存
        locationCustomService = BisUtil.getLocationCustomService();
        // A primary key of zero or below from the service is treated as a failed save and reported
        // through a LegoCheckedException.
        long pkId = locationCustomService.saveLocationCustom(locationCustomForm);
        if (pkId > 0) {
            LOG.info("saveLocationCustom success.");
        } else {
            LOG.error("saveLocationCustom failure.");
            throw new LegoCheckedException(570507L);
        }
    }

    /**
     * 去使能自定义地址
     */
    private void unDeployLocation() {
        // Undeploys the location named by locationId from every DDoS firewall found for the
        // session. If the location no longer exists, it throws instead, which stops the edit
        // before it is saved.
        ILibraryFileService libraryFileService = BisUtil.getLibraryFileService();
        ILocationCustomService locationCustomService = BisUtil.getLocationCustomService();
        LocationCustomForm locCus = locationCustomService.findById(locationId);
        if (null != locCus) {
            List<Long> firewallIds = new ArrayList<Long>();
            List<AticDevice> ddosFirewallList = BisUtil.getAllDdosFirewall(getSession());
            for (AticDevice firewall : ddosFirewallList) {
                firewallIds.add(Long.valueOf(firewall.getMoId()));
            }
            // 去部署单个自定义位置
            libraryFileService.unDeployLibFileOnDevice(createConditionMap(), firewallIds);
        } else {
            LOG.error("locationCustomId=" + locationId + ",name = " + locationName + " is not exist.");
            throw new LegoCheckedException(571905L);
        }

    }

    /**
     * Turns each non-blank line into a LocationIpForm with its text and its full start and end
     * addresses. It then rejects any range that overlaps another new range or a range stored for a
     * different location.
     */
    private List<LocationIpForm> getLocationIpList(String[] ipList) {
        // 设置自定义ip信息，此时只有文本域的内容，没有其实结束ip
        List<LocationIpForm> locationIpFormList = new ArrayList<LocationIpForm>();
        // 从后往前取，如果IP格式不对，将最后一个抛出异常
        for (int i = ipList.length - 1; i >= 0; i--) {
            // Lines are trimmed, so a trailing carriage return or stray spaces do not break
            // parsing. Lines that become empty are skipped.
            String ipStr = ipList[i].trim();
            if (!"".equals(ipStr)) {
                // 将IP格式转成统一格式
                boolean ipFormatIsRight = true;
                LocationIpForm locationIpForm = new LocationIpForm();
                // A range "a-b" is split at the dash. Each side is expanded with
                // convert2CompleteIp, and the pair must pass checkStartEndIpArray.
                if (ipStr.contains(ipSplitRange)) {
                    locationIpForm.setIpString(ipStr);
                    // 获取起始IP
                    String startIp = IPUtil4Atic.convert2CompleteIp(ipStr.split(ipSplitRange)[0]);
                    String endIp = IPUtil4Atic.convert2CompleteIp(ipStr.split(ipSplitRange)[1]);
                    // Because the loop runs from the last line to the first, the returned list
                    // holds the entries in reverse input order.
                    String[] startAndEnd = new String[] { startIp, endIp };
                    // 左右都通过，并且是Ipv4地址
                    if (AticUtil.isNull(startIp) || AticUtil.isNull(endIp)
                            || !IPUtil4Atic.checkStartEndIpArray(startAndEnd)) {
                        ipFormatIsRight = false;
                    }
                    locationIpForm.setStartIp(startIp);
                    locationIpForm.setEndIp(endIp);
                    locationIpFormList.add(locationIpForm);
                } else if (ipStr.contains(ipSplitMask)) {
                    locationIpForm.setIpString(ipStr);
                    // 获取掩码ip
                    String ipAddress = ipStr.split(ipSplitMask)[0];
                    String maskInput = ipStr.split(ipSplitMask)[1];

                    // A mask part that is not numeric leaves maskInteger at 0. For an IPv4
                    // address, 0 lies below maskLess, so it is rejected with a 571914 error.
                    int maskInteger = 0;
                    if (AticUtil.isNum(maskInput)) {
                        maskInteger = Integer.parseInt(maskInput);
                    }

                    // 只校验IPV4格式
                    boolean ipv4 = IPUtil.isIpv4(ipAddress);

                    if (ipv4 && (maskInteger > maskMore || maskInteger < maskLess)) {
                        LOG.error("ip format wrong, srcIpStr: " + ipStr);

                        String[] params = new String[] { ipStr };
                        throw new LegoCheckedException(571914L, params);
                    }
                    // The prefix length becomes a mask string, and AticUtil derives the first and
                    // last addresses of the block from it. Both are then expanded to full form.
                    String maskStr = AticUtil.getMask(maskInteger);
                    String startIp = IPUtil4Atic.convert2CompleteIp(AticUtil.getMaskStartIp(ipAddress, maskStr));
                    String endIp = IPUtil4Atic.convert2CompleteIp(AticUtil.getMaskEndIp(ipAddress, maskStr));

                    if (AticUtil.isNull(startIp) || AticUtil.isNull(endIp)) {
                        ipFormatIsRight = false;
                    }
                    locationIpForm.setStartIp(startIp);
                    locationIpForm.setEndIp(endIp);
                    locationIpFormList.add(locationIpForm);
                } else {
                    ipFormatIsRight = false;
                }
                // Lines with neither "-" nor "/", and ranges or masks whose ends could not be
                // resolved, all end here, with the offending line as the error parameter.
                if (!ipFormatIsRight) {
                    LOG.error("ip format wrong, srcIpStr: " + ipStr);

                    String[] params = new String[] { ipStr };
                    throw new LegoCheckedException(571913L, params);
                }
            }
        }

        // 判断IP是否有重叠，自定义地址之间和不同自定义地址之间都不能重叠
        // 判断自定义地址之间IP是否重叠
        for (LocationIpForm form : locationIpFormList) {
            // Each new range is compared with every range after it in the list, so each pair of
            // new ranges is checked exactly once.
            int index = locationIpFormList.indexOf(form);
            String[] srcIpRange = new String[] { form.getStartIp(), form.getEndIp() };

            for (int j = index + 1; j < locationIpFormList.size(); j++) {
                // 校验此处是否存在交叉，存在：报错退出
                String startIp = locationIpFormList.get(j).getStartIp();
                String endIp = locationIpFormList.get(j).getEndIp();
                String[] ipRange = new String[] { startIp, endIp };
                boolean isCross = IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange);
                if (isCross) {
                    // 存在交叉
                    LOG.error("ipRange conflict," + "srcIpStr: " + form.getIpString() + ", srcIpRange:"
                            + form.getIpString() + "," + startIp + "---" + endIp);

                    String[] params = new String[] { form.getIpString() };
                    throw new LegoCheckedException(571909L, params);
                }
            }

            // 校验不同自定义地址之间是否存在交叉
            locationIpService = BisUtil.getLocationIpService();
            // Each new range is also compared with every stored range. When editing, the
            // location's own stored entries are removed first, so a range is not reported as
            // clashing with the one it replaces.
            List<LocationIpForm> formList = locationIpService.getAllLocationIp();
            // 去除当前所修改地址库的所有IP
            if (locationId > 0) {
                // 编辑自定义位置时
                List<LocationIpForm> thisLocIpList = locationIpService.getLocationIpByLocId(locationId);
                formList.removeAll(thisLocIpList);
            }
            for (LocationIpForm locationIpForm : formList) {
                String startIp = locationIpForm.getStartIp();
                String endIp = locationIpForm.getEndIp();
                String[] ipRange = new String[] { startIp, endIp };
                boolean isCross = IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange);
                if (isCross) {
                    // 存在交叉
                    LOG.error("ipRange conflict," + "srcIpStr: " + form.getIpString() + ", srcIpRange:"
                            + form.getIpString() + "," + startIp + "---" + endIp);

                    String[] params = new String[] { form.getIpString() };
                    throw new LegoCheckedException(571909L, params);
                }
            }
        }
        return locationIpFormList;
    }

    /**
     * Loads one location by locationId into the form fields for display. The stored IP entries are
     * rebuilt into the text-area format, one per line, each ending with "\n", so two entries a and
     * b give "a\nb\n".
     */
    public String viewLocationCustom() {

        // 根据ID查询自定义地址
        locationCustomService = BisUtil.getLocationCustomService();
        locationIpService = BisUtil.getLocationIpService();
        LocationCustomForm locationCustomForm = locationCustomService.findById(locationId);
        if (null == locationCustomForm) {
            throw new LegoCheckedException(571905L);
        } else {
            // 利用LocationForm覆盖查询属性，利用IpString显示所有IP
            this.setLocationName(locationCustomForm.getLocationName());
            this.setDescription(locationCustomForm.getDescription());
            List<LocationIpForm> ipList = locationIpService.getLocationIpByLocId(locationId);
            this.setIpString("");
            for (LocationIpForm form : ipList) {
                String fromIpString = this.getIpString();
                this.setIpString(fromIpString + form.getIpString() + nextLine);
            }
        }
        return "list";

    }

    /**
     * Editing reuses the view logic to pre-fill the form with the stored name, description and IP
     * block.
     */
    public String showEditLocationCustom() {
        this.viewLocationCustom();
        return "list";
    }

    /**
     * Splits the raw IP text on "\n" and refuses more than 50 pieces. The array is returned so the
     * later steps reuse the same split.
     */
    private String[] checkIpNumMore50() {
        // 判断IP个数是否超过50个
        String[] ipList = ipString.split(nextLine);

        // The length counts split pieces, not valid entries, so it is an upper bound on what
        // getLocationIpList will build.
        if (ipList.length > oneLocIpNum) {
            LOG.error("locationCustom num more than 50.");
            throw new LegoCheckedException(571907L);
        }
        return ipList;

    }

    /**
     * Validates the submitted name, description and IP lines, throwing a LegoCheckedException at
     * the first problem. The trimmed name is written back to locationName, so later checks and the
     * save use the trimmed form.
     */
    private void processBeforeAdd() {
        String locationNameTemp = locationName.trim();
        locationName = locationNameTemp;
        if (AticUtil.isNull(locationNameTemp) || AticUtil.isNull(ipString)) {
            LOG.error("locationName or ipString is null");
            throw new LegoCheckedException(570505L);
        }
        // 判断自定义位置名称是否合法
        if (locationNameTemp.length() > AticConstants.LOCATION_NAME_LENGTH) {
            throw new LegoCheckedException(570505L);
        }
        // The name must start with one ASCII letter followed only by letters, digits or
        // underscores, and must not be exactly "null". "Lab_1" passes; "1lab", "my-loc" and "null"
        // fail.
        String locationNameRegex = "^(?!null$)[a-zA-Z]{1}\\w*$";
        if (!locationNameTemp.matches(locationNameRegex)) {
            throw new LegoCheckedException(570505L);
        }
        // 判断自定义位置描述是否合法
        String desc = description.trim();
        if (!AticUtil.isNull(desc) && desc.length() > AticConstants.DESC_LENGTH) {
            throw new LegoCheckedException(570505L);
        }
        // 描述不能为null，且不能包含 < > \ | & % 等特殊字符
        String descRegex = "^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[^\\<\\>\\\\|\\&%](?!null)*([^\\<\\>\\\\|\\&%]*[^\\<\\>\\\\|\\&%])?$";
        // Apart from the forbidden characters < > \ | & %, the lookaheads also reject "null" as a
        // standalone word: the whole text, a leading word followed by whitespace, a trailing word
        // after whitespace, or a word between whitespace.
        if (!AticUtil.isNull(desc) && !desc.matches(descRegex)) {
            throw new LegoCheckedException(570505L);
        }

        // 判断IP地址是否合法
        String[] ipList = ipString.trim().split(nextLine);
        for (int i = 0; i < ipList.length; i++) {
            String ip = ipList[i].trim();
            if (ip.contains(ipSplitRange)) {
                String[] ipAddress = ip.split(ipSplitRange);
                if (IPUtil.isIpv4(ipAddress[0]) && (!IPUtil.isIpv4(ipAddress[1]))) {
                    LOG.error("ip format wrong, srcIpStr: " + ip);

                    String[] params = new String[] { ip };
                    throw new LegoCheckedException(571913L, params);
                }
                if ("0.0.0.0".equals(ipAddress[0]) && "0.0.0.0".equals(ipAddress[1])) {
                    LOG.error("ip format wrong, srcIpStr: " + ip);

                    String[] params = new String[] { ip };
                    throw new LegoCheckedException(571913L, params);
                }

                if (!IPUtil.isIpv4(ipAddress[0])) {
                    LOG.error("ip format wrong, srcIpStr: " + ip);

                    String[] params = new String[] { ip };
                    throw new LegoCheckedException(571913L, params);
                }

            } else if (ip.contains(ipSplitMask)) {
                String[] ipAddress = ip.split(ipSplitMask);
                if (IPUtil.isIpv4(ipAddress[0]) && (!LocationCustomAction.isIpv4Mask(ipAddress[1]))) {
                    LOG.error("ip format wrong, srcIpStr: " + ip);

                    String[] params = new String[] { ip };
                    throw new LegoCheckedException(571913L, params);
                }
                if ("0.0.0.0".equals(ipAddress[0])) {
                    LOG.error("ip format wrong, srcIpStr: " + ip);

                    String[] params = new String[] { ip };
                    throw new LegoCheckedException(571913L, params);
                }
                if (!IPUtil.isIpv4(ipAddress[0])) {
                    LOG.error("ip format wrong, srcIpStr: " + ip);

                    String[] params = new String[] { ip };
                    throw new LegoCheckedException(571913L, params);
                }
            } else {
                LOG.error("ip format wrong, srcIpStr: " + ip);

                String[] params = new String[] { ip };
                throw new LegoCheckedException(571913L, params);
            }
        }
    }

    /**
     * Returns false for anything isNull treats as empty. Otherwise the result is whatever the
     * pattern match gives.
     */
    public static boolean isIpv4Mask(String maskIpv4) {
        String regex = "^1[0-9]|2[0-9]|3[0-2]|[1-9]$";
        return (!isNull(maskIpv4)) && (maskIpv4.matches(regex));
    }

    /**
     * True for null, for a blank string, or for the word "null" in any letter case. The "null"
     * comparison is made on the untrimmed string.
     */
    public static boolean isNull(String str) {
        return (str == null) || ("".equals(str.trim())) || "null".equalsIgnoreCase(str);
    }

    /**
     * Fills the display-only fields that the list page reads, the formatted deploy time and the
     * localized deploy status, on each row of the current page.
     */
    private void processData4Jsp(List<LocationCustomForm> locCustomList) {
        for (LocationCustomForm locationCustomForm : locCustomList) {
            this.setLocCustomDeployTime(locationCustomForm);
            this.setLocCustomDeployStatus(locationCustomForm);
        }
    }

    private void setLocCustomDeployStatus(LocationCustomForm locationCustomForm) {
        // 处理deploy状态显示，页面需要显示deploy中等中文信息
        String deployStatusJsp = BisUtil.getDeployStatus4Jsp(locationCustomForm.getDeployStatus(), false);
        locationCustomForm.setDeployStatus4Jsp(deployStatusJsp);
    }

    /**
     * A null or non-positive deploy time becomes an empty string, so locations that were never
     * deployed show a blank cell.
     */
    private void setLocCustomDeployTime(LocationCustomForm locationCustomForm) {
        // 转化部署时间，页面需要显示
        if (null != locationCustomForm.getDeployTime() && locationCustomForm.getDeployTime() > 0) {
            locationCustomForm.setDeployTime4Jsp(AticUtil.convertTimeLong(locationCustomForm.getDeployTime()));
        } else {
            locationCustomForm.setDeployTime4Jsp("");
        }
    }

    private Map<String, String> createQueryMap() {
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("sortName", this.sortField);
        queryMap.put("sortType", this.sortType);
        return queryMap;
    }

    /**
     * Deploys each location in locIdList onto every DDoS firewall. The plain-text body
     * "isBatchDeployOrUnDeploy" is returned when another batch deploy or undeploy is already
     * running.
     */
    public void batchDoDeploy() {
        LOG.info("start batchDoDeploy");

        ActionContext ctx = ActionContext.getContext();
        HttpServletResponse response = (HttpServletResponse) ctx
                .get("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
        response.setContentType("application/xml;charset=UTF-8");

        // 正在部署或去部署，不允许新的批量部署或去部署
        boolean busy;
        // Reading and setting the flag happen in one synchronized block, so two requests cannot
        // both see it as free. A rejected call returns before the try, so it leaves the flag set
        // for the batch that is still running.
        synchronized (LocationCustomAction.class) {
            busy = isBatchDeployOrUndeploy;
            isBatchDeployOrUndeploy = true;
        }
        if (busy) {
            LOG.info("isBatchDeployOrUnDeploy is true: batchDoDeploy");
            try {
                response.getWriter().write("isBatchDeployOrUnDeploy");
            } catch (Exception e) {
                LOG.error("batchDoDeploy  response.getWriter().write error", e);
            }
            return;
        }

        // The finally block clears the shared flag even if loading the device list or the services
        // throws. Without it, every later batch would be refused.
        try {
            libraryFileService = BisUtil.getLibraryFileService();
            locationCustomService = BisUtil.getLocationCustomService();
            List<Long> firewallIds = new ArrayList<Long>();

            List<AticDevice> ddosFirewallList = BisUtil.getAllDdosFirewall(getSession());
            for (AticDevice firewall : ddosFirewallList) {
                firewallIds.add(Long.valueOf(firewall.getMoId()));
            }
            // Each location is handled in its own try/catch, so a failure is logged and the loop
            // continues with the next ID.
            for (int i = 0; i < locIdList.length; i++) {

                long locId = 0;
                boolean setDeployingStatus = true;
                try {
                    locId = locIdList[i];
                    // 将文件的部署状态变为deploying，并设置部署开始时间
                    setDeployingStatus = libraryFileService.setLibFileToDepolying(locId, "Location_Custom");

                    // A location is only deployed after its library file was switched to
                    // deploying. If that step fails, the location is skipped, and IDs that no
                    // longer exist are skipped silently.
                    if (setDeployingStatus) {
                        // 根据Id，查询地址库
                        LocationCustomForm locCus = locationCustomService.findById(locId);
                        if (null != locCus) {
                            // 进行部署
                            libraryFileService.deployLibFileOnDevice(createLocConditionMap(locId), firewallIds);
                        }
                    } else {
                        LOG.error("setLibFileToDepolying error");
                    }

                } catch (Exception e) {
                    LOG.error("unkown error,locId =" + locId + e);
                }

            }
        } finally {
            synchronized (LocationCustomAction.class) {
                isBatchDeployOrUndeploy = false;
            }
        }
        LOG.info("end batchDoDeploy");

    }

    /**
     * Unlike createConditionMap, this takes the location ID as a parameter and adds an
     * "httpSessionId" entry. For location 7 the entry is the session ID followed by "_7", which
     * ties replies to this user's session.
     */
    private Map<String, String> createLocConditionMap(long locId) {
        // 创建操作条件Map

        User currentUser = (User) getSession().getAttribute("currentUser");
        String operator = currentUser.getsUserName();
        String terminalIp = getRequest().getRemoteAddr();

        Map<String, String> condtionMap = new HashMap<String, String>();
        condtionMap.put("objectId", String.valueOf(locId));
        condtionMap.put("objectType", String.valueOf("Location_Custom"));
        condtionMap.put("operator", String.valueOf(operator));
        condtionMap.put("terminalIp", String.valueOf(terminalIp));

        // 设置用sessionID+locId组成的key，返回的消息与当前用户相关联
        condtionMap.put("httpSessionId", getSession().getId() + "_" + locId);

        return condtionMap;
    }

    /**
     * Mirrors batchDoDeploy, sharing the same busy flag and the same per-location error handling.
     * It calls the undeploy service directly, without first marking the file as deploying.
     */
    public void batchDoUnDeploy() {
        LOG.info("start batchDoUnDeploy");
        ActionContext ctx = ActionContext.getContext();
        HttpServletResponse response = (HttpServletResponse) ctx
                .get("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
        response.setContentType("application/xml;charset=UTF-8");

        // 正在部署或去部署，不允许新的批量部署或去部署
        boolean busy;
        synchronized (LocationCustomAction.class) {
            busy = isBatchDeployOrUndeploy;
            isBatchDeployOrUndeploy = true;
        }
        if (busy) {
            LOG.info("isBatchDeployOrUnDeploy is true: batchDoUnDeploy");
            try {
                response.getWriter().write("isBatchDeployOrUnDeploy");
            } catch (IOException e) {
                LOG.error("batchDoUnDeploy  response.getWriter().write error", e);

            }
            return;
        }

        try {
            libraryFileService = BisUtil.getLibraryFileService();
            locationCustomService = BisUtil.getLocationCustomService();

            List<Long> firewallIds = new ArrayList<Long>();
            List<AticDevice> ddosFirewallList = BisUtil.getAllDdosFirewall(getSession());
            for (AticDevice firewall : ddosFirewallList) {
                firewallIds.add(Long.valueOf(firewall.getMoId()));
            }

            for (int i = 0; i < locIdList.length; i++) {
                long locId = 0;

                try {
                    locId = locIdList[i];
                    // 根据Id，查询地址库
                    LocationCustomForm locCus = locationCustomService.findById(locId);

                    // IDs whose location can no longer be found are skipped without an error.
                    if (null != locCus) {
                        // 进行去部署
                        libraryFileService.unDeployLibFileOnDevice(createLocConditionMap(locId), firewallIds);
                    }

                } catch (Exception e) {
                    LOG.error("unkown error,locId =" + locId + e);
                }

            }
        } finally {
            synchronized (LocationCustomAction.class) {
                isBatchDeployOrUndeploy = false;
            }
        }
        LOG.info("end batchDoUnDeploy");
    }

    public List<LocationCustomForm> getLocCustomList() {
        return locCustomList;
    }

    public void setLocCustomList(List<LocationCustomForm> locCustomList) {
        this.locCustomList = locCustomList;
    }

    public Long[] getLocIdList() {
        return locIdList;
    }

    public void setLocIdList(Long[] locIdList) {
        this.locIdList = locIdList;
    }

    public String[] getLocNameList() {
        return locNameList;
    }

    public void setLocNameList(String[] locNameList) {
        this.locNameList = locNameList;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIpString() {
        return ipString;
    }

    public void setIpString(String ipString) {
        this.ipString = ipString;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

}
