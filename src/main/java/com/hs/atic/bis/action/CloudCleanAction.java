/*
 * Struts action behind the cloud-clean policy pages: it pages the policy list, prepares add and
 * edit forms, validates and stores static policies, deletes, enables and disables batches, and
 * shows a device's top-N IP flow detail. Handlers fetch the service through
 * BisUtil.getCloudCleanService each time and read request-bound fields such as ipMask, cloudSp,
 * defendAction, defendScope, cloudCleanId and batchCloudCleanId. String-returning methods render
 * pages from the getters; void handlers answer through responseResult with SUCCESS, "error",
 * "exist", "failed" or "NOTEXIST". Writes log one operation entry per policy, its target IP
 * resolved by getDeviceById from the shared deviceId field, which callers set just before each
 * lookup.
 */
package com.hs.atic.bis.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.sdk.bis.form.CloudCleanConfigForm;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.form.DeviceIpTopN;
import com.hs.atic.sdk.bis.service.ICloudCleanService;
import com.hs.atic.sdk.util.AticSdkConstants;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;
import com.hs.atic.util.AticConstants;

public class CloudCleanAction extends BaseAction {

    private static final long serialVersionUID = -1L;

    /**
     * Trace logger for this action; every message in this class, failures included, is written at
     * info level.
     */
    private static final CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_cloud_clean", AticConstants.ATIC_CLOUD_CLEAN_LOG_ID);

    /**
     * Operation keys written as the operation name of each log entry; the edit handlers pass their
     * key inline instead of through a constant.
     */
    public static final String ADD_CLOUDCLEAN = "atic.bis.cloud.clean.operation.create";
    
    public static final String DELETE_CLOUDCLEAN = "atic.bis.cloud.clean.operation.delete";

    public static final String ENABLE_CLOUDCLEAN = "atic.bis.cloud.clean.operation.enable";
    
    public static final String DISABLED_CLOUDCLEAN = "atic.bis.cloud.clean.operation.disable";

    /**
     * Options for the defend-action selector, built by initAddCloudClean as value/label pairs with
     * the values "clean" and "block".
     */
    private List<LangPair> defendActionList;
    
    /**
     * Options for the defend-scope selector, four pairs keyed by the AticSdkConstants scope
     * values, built by initAddCloudClean.
     */
    private List<LangPair> defendScopeList;
    
    /**
     * Policy shown or edited; it may be bound from the request, replaced by a stored policy in the
     * edit flows, or rebuilt as a new form by saveCloudClean and checkCloudCleanSp, so its content
     * depends on which handler ran.
     */
    private CloudCleanForm cloudCleanForm;
    
    /**
     * Label of the form's current scope; initAddCloudClean sets it only for scopes 1 to 4 and
     * otherwise leaves it as it was.
     */
    private String cloudCleanDefendScopeDef;
    
    /**
     * Holds the provider code submitted by the client ("CTCC" selects the CTCC rules, any other
     * value AticUtil.isNull accepts selects the HW rules), but initAddCloudClean overwrites it
     * with a display label for the page.
     */
    private String cloudSp;
    
    private ICloudCleanService cloudCleanService;
    
    private String ipMask;
    
    private String defendAction;
    
    private String unblockTime;
    
    /**
     * Scope submitted for a CTCC policy; validateBeforeAdd requires 1 to 4 for that provider, and
     * saveCloudClean stores null for every other provider.
     */
    private Integer defendScope;
    
    /**
     * Current page of policies filled by queryByPage; left unchanged when the service is
     * unavailable.
     */
    private List<CloudCleanForm> cloudCleanFormList;
    
    /**
     * Ids for the batch delete, enable and disable handlers; null makes those handlers do nothing
     * and send no response.
     */
    private Long[] batchCloudCleanId;
    
    /**
     * Id of the single policy loaded by editCloudClean and saveEditCloudClean.
     */
    private Long cloudCleanId;
    
    /**
     * Page mode read by the form view: "create" from addCloudClean, "edit" from editCloudClean,
     * empty otherwise.
     */
    private String pageType = "";
    
    /**
     * Input to getDeviceById; the batch handlers overwrite it with each policy's device id in
     * turn, so after them it holds the last one looked up.
     */
    private Long deviceId;
    
    private String deviceName;
    
    private String deviceIp;

    /**
     * Current flow and threshold of the device, copied from its per-device config by viewDetail.
     */
    private String inflow;
    
    private String threshold;
    
    /**
     * Top-N IP flow rows for the device, fetched by viewDetail.
     */
    private List<DeviceIpTopN> deviceIpTopNList;
    
	/**
	 * Sort direction and field from the request; while sortType is null, queryByPage fills in
	 * both.
	 */
	private String sortType = null;
    
    private String sortField = null;
    
    /**
     * Value of getByStaticPolicy shown on the list page; stays 0 when the service is unavailable.
     */
    private int staticToal = 0;
    
	/**
	 * List page: reads the static-policy figure, then loads the current page with an empty map,
	 * which queryByPage fills only with the sort keys.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
    public String viewCloudClean() {
        cloudCleanService = BisUtil.getCloudCleanService();
		if(null!= cloudCleanService){
			this.staticToal = cloudCleanService.getByStaticPolicy();
		}
		
		Map<String,String> map = new HashMap<String,String>();
		queryByPage(map);

        return SUCCESS;
    }
    
    /**
     * Pages through policies using the inherited start and pageSize, storing the rows in
     * cloudCleanFormList and the count in the inherited total; the map goes to the service with
     * sortName and sortType added.
     */
    @SuppressWarnings("unchecked")
    private void queryByPage(Map<String,String> map){
    	{
        	// With no sort type bound from the request, the default sorts descending by deviceId;
        	// both keys go into the caller's map.
        	if (null == sortType) {
                sortType = "desc";
                sortField = "deviceId";
        	}
                // A non-null sortType keeps the bound sortField as it is, so sortName may be null
                // if only the direction was sent.
                map.put("sortName", sortField);
                map.put("sortType", sortType);
                logger.info("queryByPage" + start + pageSize);
                
                cloudCleanService = BisUtil.getCloudCleanService();
        		
        		// Without a service the list and total keep their previous values.
        		if(null!= cloudCleanService){
        			Paging paging = cloudCleanService.queryByPage(map,start,pageSize);
        			cloudCleanFormList = paging.getData();
        			total = paging.getiCount();
            	}
        }
    }
    
    /**
     * Opens the create page. A form bound from the request is kept; otherwise a new form takes its
     * provider from the stored config, so initAddCloudClean can pick the matching label.
     */
    public String addCloudClean(){
    	this.pageType = "create";
    	cloudCleanService = BisUtil.getCloudCleanService();
		if (null == cloudCleanForm) {
			if(null!= cloudCleanService){
				CloudCleanConfigForm configForm = cloudCleanService.getCloudCleanConf();
				
			    cloudCleanForm = new CloudCleanForm();
			    if(null!= configForm){
					// Provider matching ignores case but stores the upper-case code, e.g. "ctcc"
					// becomes "CTCC"; any other value leaves SP null, which initAddCloudClean
					// treats as HW.
					if (null!= configForm.getServiceProvider()){
						if("CTCC".equalsIgnoreCase(configForm.getServiceProvider())){
							cloudCleanForm.setSP("CTCC");
						}
						
						if("HW".equalsIgnoreCase(configForm.getServiceProvider())){
							cloudCleanForm.setSP("HW");
						}
						
					}				
				}
			    
			}
		}

        // Runs every time the page opens, so the option lists are rebuilt even for a form that
        // came from the request.
        initAddCloudClean();

        return SUCCESS;
    }
    
    /**
     * Client check that a usable provider is configured: answers SUCCESS for CTCC or HW in any
     * letter case, "error" for any other value or a null provider, and sends nothing when the
     * service or its config is missing. It also replaces cloudCleanForm with an empty form.
     */
    public void checkCloudCleanSp(){
    	cloudCleanService = BisUtil.getCloudCleanService();
		if (null!= cloudCleanService) {
			CloudCleanConfigForm configForm = cloudCleanService.getCloudCleanConf();
			cloudCleanForm = new CloudCleanForm();
			
			if(null!= configForm){
				if (null!= configForm.getServiceProvider()){
					if(!"CTCC".equalsIgnoreCase(configForm.getServiceProvider())
						&& !"HW".equalsIgnoreCase(configForm.getServiceProvider())){
						responseResult("error");
					}else{
						responseResult(SUCCESS);
					}
				}else{
					responseResult("error");
				}	
			}
		}
    }
    
    /**
     * Fills the page data from cloudCleanForm, which must be non-null. Only an exact "CTCC" SP
     * yields the CTCC label in cloudSp; any other SP, null included, yields the HW label.
     */
    private void initAddCloudClean(){
    	
    	if ("CTCC".equals(cloudCleanForm.getSP())) {
    		cloudSp = getText("atic.bis.cloud.clean.sp.ctcc");
	    }else{
	    	cloudSp = getText("atic.bis.cloud.clean.sp.hw");
	    }
    	
    	// Lists are rebuilt from scratch on every call, so repeated calls never duplicate options.
    	this.defendActionList = new ArrayList<LangPair>(); 
    	
        LangPair pair1 = new LangPair("clean" , getText("atic.bis.cloud.clean.defend.clean")); 
        LangPair pair2 = new LangPair("block" , getText("atic.bis.cloud.clean.defend.block")); 
    	
    	
    	this.defendActionList.add(pair1);
    	this.defendActionList.add(pair2);
    	
    	this.defendScopeList = new ArrayList<LangPair>(); 
    	
        LangPair pairDefScop1 = new LangPair(String.valueOf(AticSdkConstants.CLOUDCLEAN_DEFENDSCOPE_ONE) , getText("atic.bis.cloud.clean.defend.scope.one")); 
        LangPair pairDefScop2 = new LangPair(String.valueOf(AticSdkConstants.CLOUDCLEAN_DEFENDSCOPE_TWO) , getText("atic.bis.cloud.clean.defend.scope.two")); 
        LangPair pairDefScop3 = new LangPair(String.valueOf(AticSdkConstants.CLOUDCLEAN_DEFENDSCOPE_THREE) , getText("atic.bis.cloud.clean.defend.scope.three")); 
        LangPair pairDefScop4 = new LangPair(String.valueOf(AticSdkConstants.CLOUDCLEAN_DEFENDSCOPE_FOUR) , getText("atic.bis.cloud.clean.defend.scope.four")); 
        this.defendScopeList.add(pairDefScop1);
        this.defendScopeList.add(pairDefScop2);
        this.defendScopeList.add(pairDefScop3);
        this.defendScopeList.add(pairDefScop4);
	    
	    // Maps the stored scope to its label, e.g. scope 3 gives the "scope.three" text; a null
	    // scope or one outside 1 to 4 leaves cloudCleanDefendScopeDef unchanged.
	    if(null!= cloudCleanForm.getDefendScope()){
		    if(cloudCleanForm.getDefendScope() == 1){
		    	cloudCleanDefendScopeDef = getText("atic.bis.cloud.clean.defend.scope.one");
		    }
		    
		    if(cloudCleanForm.getDefendScope() == 2){
		    	cloudCleanDefendScopeDef = getText("atic.bis.cloud.clean.defend.scope.two");
		    }
		    
		    if(cloudCleanForm.getDefendScope() == 3){
		    	cloudCleanDefendScopeDef = getText("atic.bis.cloud.clean.defend.scope.three");
		    }
			
		    if(cloudCleanForm.getDefendScope() == 4){
		    	cloudCleanDefendScopeDef = getText("atic.bis.cloud.clean.defend.scope.four");
		    }
	    }
    }
    
    /**
     * Creates a static policy from the submitted fields. Validation runs first, so bad input
     * answers "error" without touching the service; a request that passes but finds no service
     * gets no response.
     */
    public void saveCloudClean() {
    	
    	cloudCleanService = BisUtil.getCloudCleanService();
    	
    	if(!validateBeforeAdd()){
    		responseResult("error");
    		return ;
    	}
    	
    	if (null != cloudCleanService) {
    		try {
        		logger.info("saveCloudClean service :" + cloudCleanService);
        		// Duplicates are keyed on IP mask, provider and the "static" type together, so the
        		// same mask under another provider is allowed.
        		if(null == cloudCleanService.getByIpMaskAndPolicyType(ipMask, cloudSp, "static")){
        				
        			{
    					// Builds a new form rather than using any bound cloudCleanForm, so only
    					// ipMask, cloudSp, defendAction and defendScope come from the client; new
    					// policies start disabled with "--" as device name.
    					cloudCleanForm = new CloudCleanForm();
    					cloudCleanForm.setSP(cloudSp);
    					cloudCleanForm.setIpMask(ipMask);
    					cloudCleanForm.setDeviceName("--");
    					cloudCleanForm.setPolicyType("static");
    					cloudCleanForm.setStatus("disable");
    					// The operator name comes from the session's currentUser attribute.
    					User currentUser = (User) ServletActionContext
                                .getRequest().getSession()
                                .getAttribute("currentUser");
    					cloudCleanForm.setOperator(currentUser.getsUserName());
    					// CTCC policies always block and keep the scope; for other providers the
    					// submitted action is kept and the scope is stored as null.
    					if ("CTCC".equals(cloudSp)) {
    						cloudCleanForm.setDefendAction("block");
    						cloudCleanForm.setDefendScope(defendScope);
    					}else{
    						cloudCleanForm.setDefendAction(defendAction);
    						cloudCleanForm.setDefendScope(null);
    					}
    				}
        			
        			cloudCleanService.saveCloudClean(cloudCleanForm);
        			String[] detailPara = { cloudCleanForm.getIpMask() };
        			// Logs the add with the stored mask as the only detail parameter and an empty
        			// target, since the new form has no device id set.
        			getOperateLog().normal(ADD_CLOUDCLEAN,
                            "atic.bis.cloudClean", "", false,
                            "atic.bis.cloudclean.add.policy.oplog", detailPara);
        			
        		}else{

        			String[] detailPara = { ipMask };
        			// A duplicate is logged as failed and answered "exist" before SUCCESS can be
        			// sent.
        			failedProcessOpeLog(ADD_CLOUDCLEAN, detailPara,"atic.bis.cloudclean.add.policy.already.oplog","");
	              	responseResult("exist");
	              	return;
		      	}
        		responseResult(SUCCESS);
    		} catch (RuntimeException e) {
    			// Any runtime failure from the lookup, the save or the logging ends here with a
    			// failed log entry and a "failed" answer.
    			logger.info("saveCloudClean failed " + e.getMessage());
    			
    			String[] detailPara = { ipMask };
    			failedProcessOpeLog(ADD_CLOUDCLEAN, detailPara,"atic.bis.cloudclean.add.policy.oplog","");
    			responseResult("failed");
    		}
    	}
    }
    
    /**
     * Checks ipMask, cloudSp, defendScope and defendAction for both add and edit; any failed rule
     * returns false. ipMask must split on "/" into exactly two parts: an IPv4 address per
     * IPUtil.isIpv4 and an all-digit prefix length.
     */
    private boolean validateBeforeAdd(){
    	String regex = "^[\\d]*$";
        Pattern pattern = Pattern.compile(regex);
    	if(!AticUtil.isNull(ipMask)){
    		String []ipMasks = ipMask.split("/");
    		if(ipMasks.length != 2){
				return false;
			}
    		
        	Matcher matcher = pattern.matcher(ipMasks[1]);
        	if(!matcher.find()){
    			return false;
            }
        	
    		if(!IPUtil.isIpv4(ipMasks[0])){
    			return false;
    		}
    		
    		if(!AticUtil.isNull(cloudSp)){
    			// Only the exact code "CTCC" takes this branch; any other non-empty provider is
    			// checked under the action rules below.
    			if(cloudSp.equals("CTCC")){
    				
    				if(null == defendScope || defendScope < 1 || defendScope > 4){
    					return false;
    				}
    				
    				if(null != defendAction && !defendAction.equals("block") && !defendAction.equals("clean")){
    					return false;
    				}
    				
    				// A digit string beyond int range makes Integer.parseInt throw
    				// NumberFormatException out of this method instead of returning false.
    				if(Integer.parseInt(ipMasks[1]) != 32){
    					return false;
    				}
            		
            	}else{
            		
            		if(AticUtil.isNull(defendAction)){
    					return false;
    				}

            		if(defendAction.equals("block")){
    					if(Integer.parseInt(ipMasks[1]) != 32){
        					return false;
        				}
    				}else if(defendAction.equals("clean")){
    					if(Integer.parseInt(ipMasks[1]) < 16 || Integer.parseInt(ipMasks[1]) > 24){
        					return false;
        				}
    				}else{
    					return false;
    				}
            	}
    		}else{
    			return false;
    		}
    	}else{
    		return false;
    	}

    	return true;
    }
    
    /**
     * Deletes the policies in batchCloudCleanId with one service call. All ids are resolved first,
     * so one missing id aborts the whole batch before anything is deleted. A null id array sends
     * no response; an empty array passes an empty list and answers SUCCESS.
     */
    @SuppressWarnings("unchecked")
    public void deleteCloudClean() {
    	
    	logger.info("deleteCloudClean batchCloudCleanId.length:" + (null == batchCloudCleanId ? 0 : batchCloudCleanId.length));
    	cloudCleanService = BisUtil.getCloudCleanService();
    	List<CloudCleanForm> listCloundClean = new ArrayList<CloudCleanForm>();
    	CloudCleanForm ccf = null;
    	
    	if (null != cloudCleanService) {
    		
    		if(null != batchCloudCleanId){
    		
        		for(Long id:batchCloudCleanId){
                	ccf = cloudCleanService.getById(id);
                	if(null != ccf){
                		listCloundClean.add(ccf);
                	}else{
                		// The missing id is logged with no detail parameters and an empty target.
                		failedProcessOpeLog(DELETE_CLOUDCLEAN, new String[] {}, "atic.bis.cloudclean.delete.policy.not.exist", "");
        				responseResult("NOTEXIST");
        				return ;
                	}
            	}
        		
        		try {
        			// One call for the whole list; the catch below works out afterwards which
        			// policies were actually removed.
        			cloudCleanService.deteleByForm(listCloundClean);
        			String target = "";
        			for(CloudCleanForm ccform:listCloundClean){
        				// Reset per policy so one without a device id gets an empty target instead
        				// of the previous policy's device IP.
        				target = "";
        				if(null != ccform.getDeviceId()){
        					// getDeviceById reads this field, so it must be set before each
        					// lookup.
        					this.deviceId = ccform.getDeviceId();
                    		AticDevice device = getDeviceById();
                    		target = null != device ? device.getIpAddress() : "";
        					
        				}
        				
            			String[] detailPara = { ccform.getIpMask()};
            			successProcessOpeLog(target, DELETE_CLOUDCLEAN, detailPara,"atic.bis.cloudclean.delete.policy.success.oplog");
        			}
        			
        			responseResult(SUCCESS);
				} catch (LegoCheckedException e) {
					// After a failed batch, each policy is re-read: one still stored is logged as
					// failed, one gone is logged as deleted.
					CloudCleanForm cleanCloudForm = null ;
					for(CloudCleanForm ccform:listCloundClean){
						cleanCloudForm = cloudCleanService.getById(ccform.getId());
						
						String target = "";
						if(null != cleanCloudForm){
							if(null != cleanCloudForm.getDeviceId()){
								this.deviceId = cleanCloudForm.getDeviceId();
	                    		AticDevice device = getDeviceById();
	                    		target = null != device ? device.getIpAddress() : "";
	        					
	        				}
							String[] detailPara = { cleanCloudForm.getIpMask() };
							failedProcessOpeLog(DELETE_CLOUDCLEAN, detailPara,"atic.bis.cloudclean.delete.policy.failed.oplog",target);
						}else{
							// no longer stored, so this one was deleted
							if(null != ccform.getDeviceId()){
								this.deviceId = ccform.getDeviceId();
	                    		AticDevice device = getDeviceById();
	                    		target = null != device ? device.getIpAddress() : "";
	        					
	        				}
							String[] detailPara = { ccform.getIpMask() };
							successProcessOpeLog(target, DELETE_CLOUDCLEAN, detailPara, "atic.bis.cloudclean.delete.policy.success.oplog");
						}
        			}
					
					// Rethrows with the same error code, so this path sends no responseResult of
					// its own.
					throw new LegoCheckedException(e.getErrorCode());
				}
    		}
    	}
    }
    
    /**
     * Updates one stored policy with the submitted mask and the provider-specific setting.
     * Validation runs before the service is fetched, and the stored SP is never changed; the
     * submitted cloudSp alone decides which field is updated.
     */
    public void saveEditCloudClean() {
    	if(!validateBeforeAdd()){
    		responseResult("error");
    		return ;
    	}
    	
    	cloudCleanService = BisUtil.getCloudCleanService();
    	if (null != cloudCleanService) {
    		try {
        		logger.info("editCloudClean service :" + cloudCleanService);
        		// A null id skips the lookup.
        		if(null != cloudCleanId){
        			cloudCleanForm = cloudCleanService.getById(cloudCleanId);
        		}else{
        			cloudCleanForm = null;
        		}
        		
        		String target = "";
        		
        		if(null != cloudCleanForm){
        			
        			// The target is resolved before the update so both the success and the
        			// duplicate log entries carry the device IP.
        			if(null != cloudCleanForm.getDeviceId()){
        				this.deviceId = cloudCleanForm.getDeviceId();
                		AticDevice device = getDeviceById();
                		target = null != device ? device.getIpAddress() : "";
        			}
        			
        			// With the mask unchanged no duplicate check is needed; only the scope (CTCC)
        			// or the action (other providers) is replaced.
        			if(cloudCleanForm.getIpMask().equals(ipMask)){
        				cloudCleanForm.setIpMask(ipMask);
        				if ("CTCC".equals(cloudSp)) {
    						cloudCleanForm.setDefendScope(defendScope);
    					}else{
    						cloudCleanForm.setDefendAction(defendAction);
    					}
        			}else{
        				// A changed mask must not collide with another static policy of the same
        				// provider; checking only in this branch keeps the policy from matching
        				// itself.
        				CloudCleanForm ccf = cloudCleanService.getByIpMaskAndPolicyType(ipMask, cloudSp, "static");
        				if(null != ccf){
        					String[] detailPara = { ipMask };
                  			failedProcessOpeLog("atic.bis.cloud.clean.operation.edit", detailPara,"atic.bis.cloudclean.add.policy.already.oplog",target);
        			      	responseResult("exist");
        			      	return;
        				}
        				
        				cloudCleanForm.setIpMask(ipMask);
        				if ("CTCC".equals(cloudSp)) {
    						cloudCleanForm.setDefendScope(defendScope);
    					}else{
    						cloudCleanForm.setDefendAction(defendAction);
    					}
        			}
        		}
        		
        		cloudCleanService.updateCloudClean(cloudCleanForm);
        		
        		

				// The log entry records the mask as stored after the update.
				String[] detailPara = { cloudCleanForm.getIpMask()};
				getOperateLog().normal("atic.bis.cloud.clean.operation.edit",
                        "atic.bis.cloudClean", target, false,
                        "atic.bis.cloudclean.edit.policy.oplog", detailPara);
				responseResult(SUCCESS);
    		} catch (RuntimeException e) {
				// The failure entry carries the submitted mask, and the target is resolved again
				// because the earlier one is out of scope here.
				String[] detailPara = { ipMask};
				String target = "";
				if(null != cloudCleanForm && null != cloudCleanForm.getDeviceId()){
    				this.deviceId = cloudCleanForm.getDeviceId();
            		AticDevice device = getDeviceById();
            		target = null != device ? device.getIpAddress() : "";
    			}
				failedProcessOpeLog("atic.bis.cloud.clean.operation.edit", detailPara,"atic.bis.cloudclean.edit.policy.oplog",target);
				logger.info("editCloudClean failed " + e.getMessage());
				responseResult("failed");
			}
    	}
    }
    
    /**
     * Opens the edit page for cloudCleanId; when the id, the service or the policy is missing, the
     * option lists stay unbuilt and the page renders without them.
     */
    public String editCloudClean() {
    	this.pageType = "edit";
    	cloudCleanService = BisUtil.getCloudCleanService();
    	logger.info("editCloudClean CloudcleanForm.id" + cloudCleanId);
    	
    	if (null != cloudCleanId && null != cloudCleanService) {
			cloudCleanForm = cloudCleanService.getById(cloudCleanId);
			if(null != cloudCleanForm ){
				initAddCloudClean();
			}
		}

        return SUCCESS;
    }
    
    /**
     * Detail page for the device in the request-bound deviceId; cloudCleanId is only logged. Data
     * is loaded only when both the device and the global config are found.
     */
    public String viewDetail(){
    	cloudCleanService = BisUtil.getCloudCleanService();
    	logger.info("viewDetail" + cloudCleanId);
    	if(null!= cloudCleanService){
    		AticDevice aticDevice = getDeviceById();
    		CloudCleanConfigForm configForm = cloudCleanService.getCloudCleanConf();
    		Map<String, String> mapDetail = null ;
    		if(null!=aticDevice && null!=configForm){
    			if(null!=configForm){
        			mapDetail = new HashMap<String, String>();
        			// Query parameters for getTopNIPFlow: the device IP, the config's IP status,
        			// flow value, top-N count and whitelist, with the IP version fixed to ipv4.
        			mapDetail.put("deviceIp",aticDevice.getIpAddress());
        			mapDetail.put("ipStatus",configForm.getIpStatus());
        			mapDetail.put("ipFlowValue",configForm.getIpFlowValue());
        			mapDetail.put("topn",configForm.getIpFlowTopn());
        			mapDetail.put("ipVersion","ipv4");
        			mapDetail.put("ipWhiteList",configForm.getIpWhiteList());
        			deviceIpTopNList = cloudCleanService.getTopNIPFlow(aticDevice.getMoId(),mapDetail);
        			// Replaces the bound id with the device's moId and exposes its name and IP for
        			// the page.
        			this.deviceId = aticDevice.getMoId();
        			this.deviceName = aticDevice.getName();
        			this.deviceIp = mapDetail.get("deviceIp");
        			
        			// The flow figures stay null when the device has no per-device config.
        			CloudCleanConfigDevFlowForm ccfForm = cloudCleanService.getCloudCleanConfDevByDeviceId(aticDevice.getMoId());
        			if(null!=ccfForm){
        				this.inflow = ccfForm.getCurFlowValue();
        				this.threshold = ccfForm.getDevFlowValue();
        			}

        		}
    		}
    		
    	}
    	return SUCCESS;
    }
    
    /**
     * Looks up the device service in the "neGlobalApp" bundle on every call and returns the device
     * for this.deviceId, or null when the id or the service is missing.
     */
    public AticDevice getDeviceById(){
    	IAticDeviceService mgr = (IAticDeviceService) this
                .getBundleService("neGlobalApp",
                        "aticDeviceService");
    	AticDevice deviceForm = null;
    	if(null!= this.deviceId && null!= mgr){
    		deviceForm = mgr.getDeviceByMoid(this.deviceId);
    	}
    	
    	return deviceForm;
    }
    
    /**
     * Enables the policies in batchCloudCleanId. Every id is resolved before any change, so one
     * missing id answers "NOTEXIST" and enables nothing. Policies are split by SP: exact "CTCC"
     * goes to the CTCC call, everything else, null SP included, to the HW call.
     */
    public void enableCloudClean(){
    	logger.info("Enable Cloud Clean in the action");
    	cloudCleanService = BisUtil.getCloudCleanService();
    	CloudCleanForm cloudForm = null ;
    	List<CloudCleanForm> cloudcleanCTCCFormList = new ArrayList<CloudCleanForm>();
    	List<CloudCleanForm> cloudcleanHWFormList = new ArrayList<CloudCleanForm>();
    	if(null != cloudCleanService){
    		if(null != batchCloudCleanId){
        		// The loop variable shadows the cloudCleanId field, which stays untouched.
        		for (Long cloudCleanId:batchCloudCleanId){
        			cloudForm = cloudCleanService.getById(cloudCleanId);
        			if(null == cloudForm){
        				responseResult("NOTEXIST");
        				return ;
        			}
        			if("CTCC".equals(cloudForm.getSP())){
        				cloudcleanCTCCFormList.add(cloudForm);
        			}else{
        				cloudcleanHWFormList.add(cloudForm);
        			}
        		}
        		try {
        			// Each provider call runs only for a non-empty list, CTCC first; if the HW
        			// call throws, the CTCC policies may already be enabled, which the catch
        			// detects through their status.
        			if(!cloudcleanCTCCFormList.isEmpty()){
        				cloudCleanService.enableCloudClean4CTCC(cloudcleanCTCCFormList);
        			}
        			
        			if(!cloudcleanHWFormList.isEmpty()){
        				cloudCleanService.enableCloudClean4HW(cloudcleanHWFormList);
        			}
        			
        			if(!cloudcleanHWFormList.isEmpty()){
        			// Success entries are written HW first, then CTCC, with the enable text as
        			// second detail parameter.
        			for(CloudCleanForm cform:cloudcleanHWFormList){
        				String target = "";
        				if(null != cform.getDeviceId()){
        					this.deviceId = cform.getDeviceId();
                    		AticDevice device = getDeviceById();
                    		target = null != device ? device.getIpAddress() : "";
        				}
            			String[] detailPara = { cform.getIpMask(),getText("atic.bis.cloudClean.enable")};
            			successProcessOpeLog(target,
            					ENABLE_CLOUDCLEAN, detailPara,"atic.bis.cloudclean.enable.success.policy.oplog");
            		}
        			}
        			if(!cloudcleanCTCCFormList.isEmpty()){
            			for(CloudCleanForm cform:cloudcleanCTCCFormList){
            				String target = "";
            				if(null != cform.getDeviceId()){
            					this.deviceId = cform.getDeviceId();
                        		AticDevice device = getDeviceById();
                        		target = null != device ? device.getIpAddress() : "";
            				}
                			String[] detailPara = { cform.getIpMask(),getText("atic.bis.cloudClean.enable")};
                			successProcessOpeLog(target,
                					ENABLE_CLOUDCLEAN, detailPara,"atic.bis.cloudclean.enable.success.policy.oplog");
                		}
            			}
        			responseResult(SUCCESS);
        		} catch (LegoCheckedException e) {
        			// Each policy's stored status decides its log entry: "enable" is logged as
        			// success, anything else as failed. The new exception keeps the original error
        			// code and no responseResult is sent.
        			for (Long cloudCleanId:batchCloudCleanId){
        				cloudForm = cloudCleanService.getById(cloudCleanId);
        				String target = "";
        				if(null != cloudForm.getDeviceId()){
        					this.deviceId = cloudForm.getDeviceId();
                    		AticDevice device = getDeviceById();
                    		target = null != device ? device.getIpAddress() : "";
        				}
        				if("enable".equals(cloudForm.getStatus())){
        					String[] detailPara = { cloudForm.getIpMask(),getText("atic.bis.cloudClean.enable")};
        					successProcessOpeLog(target,
            					ENABLE_CLOUDCLEAN, detailPara,"atic.bis.cloudclean.enable.success.policy.oplog");
        				}else{
        					String[] detailPara = { cloudForm.getIpMask(),getText("atic.bis.cloudClean.disable")};
        					failedProcessOpeLog(ENABLE_CLOUDCLEAN, detailPara,"atic.bis.cloudclean.enable.failed.policy.oplog", target);
        				}
        			}
					throw new LegoCheckedException(e.getErrorCode());
				}
        	}
    	}
    }
    
    /**
     * Same flow as enableCloudClean but disabling: every id resolved before any change, the same
     * split on exact "CTCC", and the CTCC call first.
     */
    public void disableCloudClean(){
    	logger.info("Disable Cloud Clean in the action");
    	cloudCleanService = BisUtil.getCloudCleanService();
    	CloudCleanForm cloudForm = null ;
    	if(null != cloudCleanService){
    		if(null != batchCloudCleanId){
    			List<CloudCleanForm> disableCloudCleanFormList = new ArrayList<CloudCleanForm>();
    			List<CloudCleanForm> disableCloudClean4HWFormList = new ArrayList<CloudCleanForm>();
        		for (Long cloudCleanId:batchCloudCleanId){
        			cloudForm = cloudCleanService.getById(cloudCleanId);
        			if(null == cloudForm){
        				responseResult("NOTEXIST");
        				return ;
        			}
        			if("CTCC".equals(cloudForm.getSP())){
        				disableCloudCleanFormList.add(cloudForm);
        			}else{
        				disableCloudClean4HWFormList.add(cloudForm);
        			}
        		}
        		try {
        			if(!disableCloudCleanFormList.isEmpty()){
        				cloudCleanService.disableCloudClean4CTCC(disableCloudCleanFormList);
        			}
        			
        			if(!disableCloudClean4HWFormList.isEmpty()){
        				cloudCleanService.disableCloudClean4HW(disableCloudClean4HWFormList);
        			}
        			
        			// Success entries are written CTCC first, then HW, with the disable text as
        			// second detail parameter.
        			for(CloudCleanForm ccf:disableCloudCleanFormList){
        				String target = "";
        				if(null != ccf.getDeviceId()){
        					this.deviceId = ccf.getDeviceId();
                    		AticDevice device = getDeviceById();
                    		target = null != device ? device.getIpAddress() : "";
        				}
        				String[] detailPara = { ccf.getIpMask(),getText("atic.bis.cloudClean.disable")};
            			successProcessOpeLog(target,
                                DISABLED_CLOUDCLEAN, detailPara,"atic.bis.cloudclean.disable.policy.success.oplog");

        			}

        			for(CloudCleanForm ccf:disableCloudClean4HWFormList){
        				String target = "";
        				if(null != ccf.getDeviceId()){
        					this.deviceId = ccf.getDeviceId();
                    		AticDevice device = getDeviceById();
                    		target = null != device ? device.getIpAddress() : "";
        				}
        				String[] detailPara = { ccf.getIpMask(),getText("atic.bis.cloudClean.disable")};
            			successProcessOpeLog(target,
                                DISABLED_CLOUDCLEAN, detailPara,"atic.bis.cloudclean.disable.policy.success.oplog");
        			}
        			responseResult(SUCCESS);
        		} catch (LegoCheckedException e) {
        			// A stored status of "disable" counts as success; any other status is logged
        			// as failed with the enable text as its second detail parameter.
        			for (Long cloudCleanId:batchCloudCleanId){
        				cloudForm = cloudCleanService.getById(cloudCleanId);
        				String target = "";
        				if(null != cloudForm.getDeviceId()){
        					this.deviceId = cloudForm.getDeviceId();
                    		AticDevice device = getDeviceById();
                    		target = null != device ? device.getIpAddress() : "";
        				}
        				if("disable".equals(cloudForm.getStatus())){
        					String[] detailPara = { cloudForm.getIpMask(),getText("atic.bis.cloudClean.disable")};
        					successProcessOpeLog(target,
                                DISABLED_CLOUDCLEAN, detailPara,"atic.bis.cloudclean.disable.policy.success.oplog");
        				}else{
        					String[] detailPara = { cloudForm.getIpMask(),getText("atic.bis.cloudClean.enable")};
        					failedProcessOpeLog(DISABLED_CLOUDCLEAN, detailPara,"atic.bis.cloudclean.disable.policy.failed.oplog", target);
        				}
        			}
					throw new LegoCheckedException(e.getErrorCode());
				}
        	}
    	}
    }
    
    /**
     * Writes a success entry (result 1) to the system operation log; target comes first here but
     * last in failedProcessOpeLog.
     */
    private void successProcessOpeLog(String target, final String operation, final String[] detailPara, final String detail) {
    	ISysOptLog sysOptLogMgr = AnalysisUtil.getSysOptLog();
    	SysOptLog sysOptLogLego = new SysOptLog();
    	String terminalIp = "127.0.0.1";
    	ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String operator = "";
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession()
                    .getAttribute("currentUser");
            operator = currentUser.getsUserName();
        }
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("atic.bis.cloudClean");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setResult(1);   // success result is 1
        sysOptLogLego.setDetail(detail);
        sysOptLogLego.setDetailPara(detailPara);
        sysOptLogLego.setTerminalIp(terminalIp);
        // Without an operation-log service the entry is dropped silently.
        if(null != sysOptLogMgr){
        	sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }
    
    /**
     * Builds the same entry as successProcessOpeLog but with result 0; its target parameter comes
     * last.
     */
    private void failedProcessOpeLog(final String operation, final String[] detailPara, final String detail,String target){
    	ISysOptLog sysOptLogMgr = AnalysisUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        String terminalIp = "127.0.0.1";
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String operator = "";
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession()
                    .getAttribute("currentUser");
            operator = currentUser.getsUserName();
        }
        sysOptLogLego.setDate(new Date());
        // Failures are written at the normal level too, so only the result field tells them apart
        // from successes.
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("atic.bis.cloudClean");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setResult(0);  // fail result is 0
        sysOptLogLego.setDetailPara(detailPara);
        sysOptLogLego.setDetail(detail);
        sysOptLogLego.setTerminalIp(terminalIp);
        if(null != sysOptLogMgr){
        	sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }

    /**
     * @return the defendActionList
     */
    public List<LangPair> getDefendActionList() {
        return defendActionList;
    }

    /**
     * @param defendActionList
     *            the defendActionList to set
     */
    public void setDefendActionList(List<LangPair> defendActionList) {
        this.defendActionList = defendActionList;
    }

	public CloudCleanForm getCloudCleanForm() {
		return cloudCleanForm;
	}

	public void setCloudCleanForm(CloudCleanForm cloudCleanForm) {
		this.cloudCleanForm = cloudCleanForm;
	}

	public List<LangPair> getDefendScopeList() {
		return defendScopeList;
	}

	public void setDefendScopeList(List<LangPair> defendScopeList) {
		this.defendScopeList = defendScopeList;
	}

	public String getCloudCleanDefendScopeDef() {
		return cloudCleanDefendScopeDef;
	}

	public void setCloudCleanDefendScopeDef(String cloudCleanDefendScopeDef) {
		this.cloudCleanDefendScopeDef = cloudCleanDefendScopeDef;
	}

	/**
	 * Returns either the submitted provider code or, after initAddCloudClean, its display label.
	 */
	public String getCloudSp() {
		return cloudSp;
	}

	public void setCloudSp(String cloudSp) {
		this.cloudSp = cloudSp;
	}

	public ICloudCleanService getCloudCleanService() {
		return cloudCleanService;
	}

	/**
	 * Each handler reassigns this from BisUtil.getCloudCleanService, so a value set here does not
	 * carry into them.
	 */
	public void setCloudCleanService(ICloudCleanService cloudCleanService) {
		this.cloudCleanService = cloudCleanService;
	}

	public String getIpMask() {
		return ipMask;
	}

	public void setIpMask(String ipMask) {
		this.ipMask = ipMask;
	}

	public String getDefendAction() {
		return defendAction;
	}

	public void setDefendAction(String defendAction) {
		this.defendAction = defendAction;
	}

	public String getUnblockTime() {
		return unblockTime;
	}

	public void setUnblockTime(String unblockTime) {
		// unblockTime is only read and written through these accessors in this class.
		this.unblockTime = unblockTime;
	}

	public Integer getDefendScope() {
		return defendScope;
	}

	public void setDefendScope(Integer defendScope) {
		this.defendScope = defendScope;
	}

	public List<CloudCleanForm> getCloudCleanFormList() {
		return cloudCleanFormList;
	}

	public void setCloudCleanFormList(List<CloudCleanForm> cloudCleanFormList) {
		this.cloudCleanFormList = cloudCleanFormList;
	}

	public Long[] getBatchCloudCleanId() {
		return batchCloudCleanId;
	}

	/**
	 * Bound from the request for the batch handlers; the array is stored as given.
	 */
	public void setBatchCloudCleanId(Long[] batchCloudCleanId) {
		this.batchCloudCleanId = batchCloudCleanId;
	}

	public Long getCloudCleanId() {
		return cloudCleanId;
	}

	public void setCloudCleanId(Long cloudCleanId) {
		this.cloudCleanId = cloudCleanId;
	}

	public String getPageType() {
		return pageType;
	}

	public void setPageType(String pageType) {
		this.pageType = pageType;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	/**
	 * Set by the client for viewDetail and by the handlers before each getDeviceById call.
	 */
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public String getInflow() {
		return inflow;
	}

	public void setInflow(String inflow) {
		this.inflow = inflow;
	}

	public String getThreshold() {
		return threshold;
	}

	public void setThreshold(String threshold) {
		this.threshold = threshold;
	}

	public List<DeviceIpTopN> getDeviceIpTopNList() {
		return deviceIpTopNList;
	}

	public void setDeviceIpTopNList(List<DeviceIpTopN> deviceIpTopNList) {
		this.deviceIpTopNList = deviceIpTopNList;
	}

	public String getSortType() {
		return sortType;
	}

	/**
	 * A non-null value here stops queryByPage from applying its deviceId-descending default.
	 */
	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	/**
	 * Exposed to the list page under the property name staticToal.
	 */
	public int getStaticToal() {
		return staticToal;
	}

	public void setStaticToal(int staticToal) {
		this.staticToal = staticToal;
	}

}
