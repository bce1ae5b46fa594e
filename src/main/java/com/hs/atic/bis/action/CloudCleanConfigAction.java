/*
 * Backs the cloud cleaning configuration page. showConfigCloudClean loads the stored form, or a
 * blank one, fills the option lists and null defaults, and maps the stored provider and policy
 * codes to display labels. Request parameters reach the fields through the setters.
 * saveCloudCleanConfig adjusts provider-dependent values, attaches flow entries parsed from JSON,
 * can refresh the monitor flows, saves through the service, and then writes an operation log and a
 * response result. testCloudCleanConfig checks a provider interface using the bound url and keys,
 * and the device views fill deviceList for the session user.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.sdk.bis.form.CloudCleanConfigForm;
import com.hs.atic.sdk.bis.service.ICloudCleanConfigService;
import com.hs.atic.sdk.bis.service.IMonitorDeviceFlowService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.apache.struts2.ServletActionContext;
import com.hs.atic.util.AticConstants;

/**
 * 云清洗参数配置action
 */
@SuppressWarnings("serial")
public class CloudCleanConfigAction extends BaseAction {
	
	/**
	 * 版本号
	 */
	private static final long serialVersionUID = -1L;
	
	/**
	 * Logger
	 */
	private static final CodeLog logger = FELogFactory.getInstance(
			"vsm_atic_ui_cloud_clean", AticConstants.ATIC_CLOUD_CLEAN_LOG_ID);
	
	/**
     * 测试云平台接口日志
     */
    public static final String TEST_CLOUDCLEAN_CONFIG = "atic.bis.cloud.clean.config.test.log";
    
    
    /**
     * 日志信息。
     * <p/>
     * 修改云平台接口
     */
    public static final String CREATE_CLOUDCLEAN_CONFIG = "atic.bis.cloudclean.config.title";
  
	/**
     * 自动手动策略
     */
    public static final String MODE_AUTO = "auto";

    /**
     * Option value paired with MODE_AUTO in the mode radio group; auto is set only when the stored
     * mode is null.
     */
    public static final String MODE_MANUAL = "manual";
    
    /**
     * 清洗策略
     */
    public static final String ATTACK = "attack";

    /**
     * Second IP status option; ATTACK is the value set when the stored status is null.
     */
    public static final String ALL = "all";
    
    /**
     * 防御动作
     */
    public static final String CLEAN = "clean";

    /**
     * Second defend action; CLEAN is the default, and updateForDataBase forces CLEAN for NOTHING
     * and for every provider other than HW.
     */
    public static final String BLOCK = "block";
    
	/**
	 * Provider code saved when the request carries no provider; testCloudCleanConfig reports
	 * success for it without calling the service.
	 */
	private static final String NOTHING = "nothing";
    
    /**
     * 相匹配的默认策略
     */
    private String spDefault = "";
    
    /**
     * 防御范围的默认策略 
     */
    private String defendScopeDf = "";
	
    
    
    /**全网**/
    private static final String ALL_NET = "1";
    
    /**其他国内服务提供商**/
    private static final String OTHER_DOMESTIC = "2";
    
    /**其他国外服务提供商**/
    private static final String OTHER_FOREIGN = "3";
    
    /**其他***/
    private static final String OTHER = "4";

    /**
     * Its numeric suffix equals REFRESH_SUCCESS.
     */
    public static String DEVFLOW_SUCCESS = "lego.err.631051";
    
    /**
     * Message key used as both the operation log result and the response body when the flow
     * refresh does not succeed.
     */
    public static String DEVFLOW_FAIL = "lego.err.631052";
    
    /**
     * The only refreshDevFlowList return value treated as success; any other int ends the save
     * before anything is persisted.
     */
    public static int REFRESH_SUCCESS = 631051;

	/**
	 * 模式
	 */
	private List<LangPair> modeList;
	
	/**
	 * IP状态
	 */
	private List<LangPair> ipStatusList;
	
	/**
	 * 防护动作
	 */
	private List<LangPair> defendActionList;
	
	
	/**
	  * 服务提供商
	*/
	private List<LangPair> serviceProviderList;
	
	/**
	 * 默认策略
	 */
	private List<LangPair> defaultPolicyList;
	
	/**
	 * form,用作前台数据显示
	 */
	private CloudCleanConfigForm configForm;
		
	/**
	 * devForm 
	 */
	private CloudCleanConfigDevFlowForm devFlowForm;
	
    /***
     * 服务提供商
     */
    private String serviceProvider;
	
	/**
	 * 默认策略
	 */
	private String  defaultPolicy;
	
	/**
	 * service
	 */
	private ICloudCleanConfigService service;
	
	/**
	 * aticDevice List
	 */
	private List<AticDevice> deviceList;
	
	/**
	 * deviceName
	 */
	private String deviceName;
	
	/**
	 * 前台传过来的json数据
	 */
	private String selectedJsonItems;
	
	/**
	 * 是否流编辑点击过
	 */
	private boolean devEdit;
	
	/**
	 * 是否流编辑点击过,true表示点击了，false表示没点。
	 */
	private String isChangeFlowValue;
	
	/**
	 * devflowService
	 */
	private IMonitorDeviceFlowService monitorService;
	
	/**
	 * url,用作测试数据接口
	 */
	private String url;
	
	
	/**
	 * 公钥
	 */
	private String publicKey;
	
	/**
	 * 私钥
	 */
	private String privateKey;

	
	private boolean disable = false;
	
	
	
	
	/**
	 * 云清洗参数配置页面显示功能
	 * @return SUCCESS
	 */
	public String showConfigCloudClean() {
		
		// The service is looked up on each call through BisUtil, and the same field is reassigned
		// in the save and test actions.
		service = BisUtil.getCloudCleanConfigService();
		// A null result means nothing is stored yet, so a blank form is used and initView fills
		// its defaults.
		configForm = service.findCloudCleanConfig();
		
		if(null == configForm) {
			
			configForm = new CloudCleanConfigForm();
		}
		//初始化页面
		initView();
		
		//serviceProviderList
		if(AticUtil.isNull(configForm.getServiceProvider()) || NOTHING.equals(configForm.getServiceProvider())) {
			// Labels are chosen by exact code match: for example, "CTCC" gives the ctcc text, and
			// an unknown code leaves spDefault as "".
			spDefault = getText("atic.bis.cloudclean.service.provider.nothing");
		}
		//CTCC
		if("CTCC".equals(configForm.getServiceProvider())) {
			spDefault =  getText("atic.bis.cloudclean.service.provider.ctcc");
		}
		//HW
		if("HW".equals(configForm.getServiceProvider())) {
			spDefault =  getText("atic.bis.cloudclean.service.provider.hw");
		}
		
		// initView has already replaced a null provider with NOTHING, so the page never receives
		// null here.
		serviceProvider = configForm.getServiceProvider();
		
		//默认策略
		if(!AticUtil.isNull(configForm.getDefaultPolicy())) {
			//全网
			if(ALL_NET.equals(configForm.getDefaultPolicy())) {
				// Codes "1" to "4" select the scope label; any other code leaves defendScopeDf at
				// "".
				defendScopeDf = getText("atic.bis.cloudclean.default.policy.all");
			}
			if(OTHER_DOMESTIC.equals(configForm.getDefaultPolicy())) {
				defendScopeDf = getText("atic.bis.cloudclean.default.policy.other.domestic.provider");
			}
			if(OTHER_FOREIGN.equals(configForm.getDefaultPolicy())) {
				defendScopeDf = getText("atic.bis.cloudclean.default.policy.other.foreign.provider");
			}
			if(OTHER.equals(configForm.getDefaultPolicy())) {
				defendScopeDf = getText("atic.bis.cloudclean.default.policy.other");
			}
		}
		
		return SUCCESS;
	}
	
	/**
	 * 转到添加流页面
	 * @return SUCCESS
	 */
	public String addDevFlowConfig() {
		
		// Nothing is prepared; the page renders with whatever fields were bound.
		return SUCCESS;
	}
	
	/**
	 * 选择设备
	 * @return SUCCESS
	 */
	public String selectDeviceView() {
		
		// On lookup failure deviceViewList sets an empty list, so the view never receives a null
		// deviceList.
		deviceViewList();
		return SUCCESS;
	}
	
	/**
	 * 保存配置
	 */
	
	public void saveCloudCleanConfig() {
		// Without a bound form nothing is saved: a failed operation log is written and "error" is
		// returned.
		if(null != configForm) {
			// A missing policy becomes "1"; updateForDataBase may force the policy again depending
			// on the provider.
			if(!AticUtil.isNull(defaultPolicy)) {
				configForm.setDefaultPolicy(defaultPolicy);
			}else {
				configForm.setDefaultPolicy("1");
			}
			
			//serviceProvider
			if(null != serviceProvider && !serviceProvider.isEmpty()) {
				
				// The provider from the request overrides the form's own value before
				// updateForDataBase adjusts the dependent fields.
				configForm.setServiceProvider(serviceProvider);	
				updateForDataBase(configForm);
			}else {
				configForm.setServiceProvider(NOTHING);	
				updateForDataBase(configForm);
			}

			// Flows are attached before the refresh so that refreshDevFlowList sees the entries
			// sent with this request.
			attachCloudCleanConfigDevFlowForm();
			//点击了流编辑，就会刷新下发
			if(devEdit) {
				// The refresh runs only when devEdit is true, and a failed refresh returns before
				// saveCloudCleanConfig, so nothing is persisted.
				monitorService = BisUtil.getIMonitorDeviceFlowService();
				//刷新监控流列表
				int refreshResult = monitorService.refreshDevFlowList(configForm.getCloudCleanConfigDevFlows());
				if (REFRESH_SUCCESS != refreshResult) {
					
					 logger.info("Exception happened when refresh the discovered devicelist " + refreshResult);
					 //添加日志方法
		        	 String[] str  = {};
		        	 // The failure key is written to the operation log and also sent back as the
		        	 // response text.
		        	 getOperateLog().normal(CREATE_CLOUDCLEAN_CONFIG, "atic.bis.cloudClean", "", false, DEVFLOW_FAIL, str );
		        	 responseResult(DEVFLOW_FAIL);
					return;
				}
			}
			
			service = BisUtil.getCloudCleanConfigService();
			logger.info("isChangeFlowValue is " + isChangeFlowValue +" in the CloudCleanConfigAction");
			// Only the exact string "true" passes true; null or any other text, such as "TRUE",
			// passes false.
			if(isChangeFlowValue!=null && isChangeFlowValue.equals("true")) {
				service.saveCloudCleanConfig(configForm, true);
			}else {
				service.saveCloudCleanConfig(configForm, false);
			}
			
			
        	 //添加日志方法
        	 String[] str  = {};
        	 // The success log and response are reached only after the service save returns
        	 // without throwing.
        	 getOperateLog().normal(CREATE_CLOUDCLEAN_CONFIG, "atic.bis.cloudClean", "", false, "atic.bis.cloudclean.config.success", str );
        	 
        	 responseResult("success");
		}else {
			
			String[] str  = {};
       	 getOperateLog().normal(CREATE_CLOUDCLEAN_CONFIG, "atic.bis.cloudClean", "", false, "atic.bis.cloudclean.config.failed", str );
       	
       	 responseResult("error");
		}
	}
	
	/**
	 * 加载流列表
	 */
	private void attachCloudCleanConfigDevFlowForm() {
		//根据json集合串生成相应的Flow的实体对象集合
		if(null != selectedJsonItems && !selectedJsonItems.isEmpty()) {
			
			// json-lib turns the JSON array into flow forms by matching bean properties.
			JSONArray fromObject = JSONArray.fromObject(selectedJsonItems);
			CloudCleanConfigDevFlowForm[] selectedItems =  (CloudCleanConfigDevFlowForm[]) JSONArray.toArray(fromObject, CloudCleanConfigDevFlowForm.class);
			List<CloudCleanConfigDevFlowForm> selectedList = Arrays.asList(selectedItems);
			List<CloudCleanConfigDevFlowForm> tem = new ArrayList<CloudCleanConfigDevFlowForm>();
			//设置FlowDevice
			if(null != selectedList && !selectedList.isEmpty()) {
				
				for(CloudCleanConfigDevFlowForm f : selectedList) {
					// Each entry's id is cleared, so ids sent from the page are not carried into
					// the saved flow list.
					f.setId(null);
					tem.add(f);
				}
				// Replaces the whole flow list. An empty array such as "[]" skips this step and
				// leaves the form's bound list in place.
				configForm.setCloudCleanConfigDevFlows(tem);
			}
		}
		
	}

	/**
	 * 针对不同平台修改数据库数据
	 * @param form
	 */
	private void updateForDataBase(CloudCleanConfigForm form) {
		// 默认
		if(NOTHING.equals(form.getServiceProvider())) {
			// NOTHING clears url, keys and unblock time and resets the policy to "1" and the
			// action to clean. HW only forces the policy to "1". Any other provider keeps its
			// policy but is forced to clean: for example, CTCC with block is saved as clean.
			form.setUrl("");
			form.setPrivateKey("");
			form.setPublicKey("");
			form.setUnblockTime("");
			form.setDefaultPolicy("1");
			form.setDefendAction("clean");
		}else if("HW".equals(form.getServiceProvider())) {//HW
            form.setDefaultPolicy("1");
        }else {//其他服务提供商
			form.setDefendAction("clean");
		}
	}
	

	/**
	 * 初始化页面
	 */
	private void initView() {
		// The option lists are built first, then the defaults are filled, so the label lookups in
		// showConfigCloudClean see a non-null provider and policy.
		initRadioGroup();
		initCombobox();
		initComboboxView();
		initRadioGroupView();
	}

	/**
	 * 首次进入页面初始化单选框
	 */
	private void initRadioGroup() {
		
		//模式
		modeList = new ArrayList<LangPair>();
		// The first LangPair element is the value the page submits; the second is the localized
		// label.
		LangPair auto = new LangPair(MODE_AUTO, getText("atic.bis.cloudclean.mode.auto"));
		LangPair manual = new LangPair(MODE_MANUAL, getText("atic.bis.cloudclean.mode.manual"));
		
		modeList.add(auto);
		modeList.add(manual);
		
		//IP状态
		ipStatusList = new ArrayList<LangPair>();
		LangPair attack = new LangPair(ATTACK, getText("atic.bis.cloudclean.ipStatus.attack"));
		LangPair all = new LangPair(ALL, getText("atic.bis.cloudclean.ipStatus.all"));
		
		ipStatusList.add(attack);
		ipStatusList.add(all);
		
		//清洗动作
		defendActionList = new ArrayList<LangPair>();
		LangPair clean = new LangPair(CLEAN, getText("atic.bis.cloudclean.config.defend.clean"));
		LangPair block = new LangPair(BLOCK, getText("atic.bis.cloudclean.config.defend.block"));
		
		defendActionList.add(clean);
		defendActionList.add(block);
		
	}
	
	/**
	 * 初始化Combobox
	 */
	private void initCombobox() {			
		//服务提供商
		serviceProviderList = new ArrayList<LangPair>();
		// These provider codes must match the strings compared in showConfigCloudClean,
		// updateForDataBase and testCloudCleanConfig.
		LangPair nothing = new LangPair(NOTHING, getText("atic.bis.cloudclean.service.provider.nothing"));
		LangPair ctcc = new LangPair("CTCC", getText("atic.bis.cloudclean.service.provider.ctcc"));
		LangPair hw = new LangPair("HW", getText("atic.bis.cloudclean.service.provider.hw"));
		
		serviceProviderList.add(nothing);
		serviceProviderList.add(ctcc);
		serviceProviderList.add(hw);
		
		//默认策略
				defaultPolicyList = new ArrayList<LangPair>();
				// The policy codes follow ALL_NET to OTHER, the same codes used for the label
				// lookup in showConfigCloudClean.
				LangPair allnet = new LangPair(ALL_NET, getText("atic.bis.cloudclean.default.policy.all"));
				LangPair otherDe = new LangPair(OTHER_DOMESTIC, getText("atic.bis.cloudclean.default.policy.other.domestic.provider"));
				LangPair otherFo = new LangPair(OTHER_FOREIGN, getText("atic.bis.cloudclean.default.policy.other.foreign.provider"));
				LangPair other = new LangPair(OTHER, getText("atic.bis.cloudclean.default.policy.other"));
				
				defaultPolicyList.add(allnet);
				defaultPolicyList.add(otherDe);
				defaultPolicyList.add(otherFo);
				defaultPolicyList.add(other);
		
	}
	
	
	
	/**
	 * 初始化Combobox默认值
	 */
	private void initComboboxView() {
		
		// Only null is replaced; an empty string stays as it is.
		if(null == configForm.getServiceProvider()) {
			configForm.setServiceProvider(NOTHING);
		}
		
		if(null == configForm.getDefaultPolicy()) {
			configForm.setDefaultPolicy("1");
		}
	}

	/**
	 * 初始化RadioGroup默认值
	 */
	private void initRadioGroupView() {
		// Null mode, IP status and action become auto, attack and clean, so each radio group
		// always has a selection.
		if(null == configForm.getMode()) {
			configForm.setMode(MODE_AUTO);
		}
		if(null == configForm.getIpStatus()) {
			configForm.setIpStatus(ATTACK);
		}
		if(null == configForm.getDefendAction()) {
			configForm.setDefendAction(CLEAN);
		}	
	}
	
	/**
	 * 获取当前用户可见的AntiDDoS设备列表，失败时置为空列表
	 */
	public void deviceViewList() {
		try {
		 // The user comes from the "currentUser" session attribute; if it is absent, the call on
		 // user throws and the catch below yields an empty list.
		 User user = (User)ServletActionContext.getRequest().getSession().getAttribute("currentUser");
		 // The device service is fetched by bundle and service name and cast to
		 // IAticDeviceService.
		 IAticDeviceService mgr = (IAticDeviceService) getBundleService("neGlobalApp", "aticDeviceService");
		 deviceList =  mgr.getAntiDDoSDevice(user.getiUserID());
		
		} catch (Exception e) {
			
			// Any exception, whether from the session, the lookup or the query, is logged, and the
			// list becomes empty.
			logger.info("Exception happened when get the discovered devicelist " + e.getMessage());
			deviceList = new ArrayList<AticDevice>();
		}
		
	}
	
	/**
	 * deveLIst带出
	 * @return SUCCESS
	 */
	public String findDeviceViewList() {
		
		deviceViewList();
		return SUCCESS;
	}

	/**
	 * 测试云平台接口
	 */
	public void testCloudCleanConfig() {
		//默认
		if(NOTHING.equals(serviceProvider)) {
			//添加日志
			String[] str  = {};
       	 // With NOTHING there is no remote interface to test, so success is logged and returned
       	 // directly.
       	 getOperateLog().normal(TEST_CLOUDCLEAN_CONFIG, "atic.bis.cloudClean", "", false, "atic.bis.cloudclean.config.test.success.log", str );
		
		responseResult("success");
		}else {
			
			service = BisUtil.getCloudCleanConfigService();
			try {
				// Null and non-null results are handled the same way, both as success; only a
				// LegoCheckedException leads to the failure path.
				Map<String, String> map = service.testCloudCleanConfig(serviceProvider, url,publicKey,privateKey);
				if(null != map) {
					
					//添加日志
					String[] str  = {};
	           	 getOperateLog().normal(TEST_CLOUDCLEAN_CONFIG, "atic.bis.cloudClean", "", false, "atic.bis.cloudclean.config.test.success.log", str);
					responseResult("success");
				
				}else {
					
					//添加日志
					String[] str  = {};
	           	 getOperateLog().normal(TEST_CLOUDCLEAN_CONFIG, "atic.bis.cloudClean", "", false, "atic.bis.cloudclean.config.test.success.log", str );
				
					responseResult("success");
					
				}
			} catch (LegoCheckedException e) {
				//添加日志
				String[] str  = {};
	       	 getOperateLog().normal(TEST_CLOUDCLEAN_CONFIG, "atic.bis.cloudClean", "", false, "atic.bis.cloudclean.config.test.failed.log", str );
	       	 
	       	 // A new exception carrying only the error code is thrown after the failure log; the
	       	 // original cause is not attached.
	       	 throw new LegoCheckedException(e.getErrorCode());
			}
		}
		
		
	}
	
	//getter & setter
	public List<LangPair> getModeList() {
		return modeList;
	}

	public void setModeList(List<LangPair> modeList) {
		this.modeList = modeList;
	}

	public List<LangPair> getIpStatusList() {
		return ipStatusList;
	}

	public void setIpStatusList(List<LangPair> ipStatusList) {
		this.ipStatusList = ipStatusList;
	}
	
	public List<LangPair> getServiceProviderList() {
		return serviceProviderList;
	}

	public void setServiceProviderList(List<LangPair> serviceProviderList) {
		this.serviceProviderList = serviceProviderList;
	}

	public List<LangPair> getDefaultPolicyList() {
		return defaultPolicyList;
	}

	public void setDefaultPolicyList(List<LangPair> defaultPolicyList) {
		this.defaultPolicyList = defaultPolicyList;
	}

	public CloudCleanConfigForm getConfigForm() {
		return configForm;
	}

	/**
	 * The page binds its configForm.* parameters through this setter, which is how
	 * saveCloudCleanConfig receives a non-null form.
	 */
	public void setConfigForm(CloudCleanConfigForm configForm) {
		this.configForm = configForm;
	}

	public String getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public String getDefaultPolicy() {
		return defaultPolicy;
	}

	public void setDefaultPolicy(String defaultPolicy) {
		this.defaultPolicy = defaultPolicy;
	}

	public ICloudCleanConfigService getService() {
		return service;
	}

	public void setService(ICloudCleanConfigService service) {
		this.service = service;
	}

	public List<AticDevice> getDeviceList() {
		return deviceList;
	}

	public void setDeviceList(List<AticDevice> deviceList) {
		this.deviceList = deviceList;
	}

	public CloudCleanConfigDevFlowForm getDevFlowForm() {
		return devFlowForm;
	}

	public void setDevFlowForm(CloudCleanConfigDevFlowForm devFlowForm) {
		this.devFlowForm = devFlowForm;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getSelectedJsonItems() {
		return selectedJsonItems;
	}

	public void setSelectedJsonItems(String selectedJsonItems) {
		// The raw JSON text parsed by attachCloudCleanConfigDevFlowForm during a save.
		this.selectedJsonItems = selectedJsonItems;
	}

	public boolean isDevEdit() {
		return devEdit;
	}

	public void setDevEdit(boolean devEdit) {
		// Bound from the request; when true, the monitor flows are refreshed before saving.
		this.devEdit = devEdit;
	}

	public IMonitorDeviceFlowService getMonitorService() {
		return monitorService;
	}

	public void setMonitorService(IMonitorDeviceFlowService monitorService) {
		this.monitorService = monitorService;
	}

	public List<LangPair> getDefendActionList() {
		return defendActionList;
	}

	public void setDefendActionList(List<LangPair> defendActionList) {
		this.defendActionList = defendActionList;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public String getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}

	public boolean isDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}

	public String getIsChangeFlowValue() {
		return isChangeFlowValue;
	}

	public void setIsChangeFlowValue(String isChangeFlowValue) {
		// Kept as a string and compared against "true" in saveCloudCleanConfig.
		this.isChangeFlowValue = isChangeFlowValue;
	}

	public String getSpDefault() {
		return spDefault;
	}

	public void setSpDefault(String spDefault) {
		// Label for the stored provider, set only by showConfigCloudClean.
		this.spDefault = spDefault;
	}

	public String getDefendScopeDf() {
		return defendScopeDf;
	}

	public void setDefendScopeDf(String defendScopeDf) {
		// Label for the stored default policy, set only by showConfigCloudClean.
		this.defendScopeDf = defendScopeDf;
	}
}
