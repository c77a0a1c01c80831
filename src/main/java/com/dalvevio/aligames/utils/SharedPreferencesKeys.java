/*
 * Declares only constants: SharedPreferences key names, cache file and entry names, and one cache
 * size limit. Nothing here reads or writes storage.
 */
package com.dalvevio.aligames.utils;

/**
 * SP的键值对
 * 
 */
public class SharedPreferencesKeys {

	public static final String MID = "mid";

	public static final String INTEGRAL = "integral";
	
	public static final String LATITUDE = "latitude";//缓存获取到的纬度
	
	public static final String LONGITUDE = "longitude";//缓存获取到的经度

	public static final String NICKNAME = "nickname";

	public static final String HEAD_IMAGE = "head_image";

	public static final String PHONE = "phone";

	public static final String OPENID = "openid";

	public static final String ESTATE_NAME = "estate_name";

	/**
	 * Unlike the other keys, this value is upper case and matches the constant name exactly.
	 */
	public static final String WECHAT_APPID = "WECHAT_APPID";

	public static final String ESTATE_ADDRESS = "estate_address";

	public static final String EID = "eid";

	public static final String IS_PAYMEMBER = "is_paymember";

	public static final String IS_AUTH = "is_auth";

	public static final String DOORS = "doors";

	public static final String CITY = "city";

	public static final String LINLI_ID = "linli_id";

	public static final String SY_EID = "sy_eid";
	/**
	 * Value is "integral_frozen", a separate key from INTEGRAL's "integral".
	 */
	public static final String INTEGRAL_FROZEN = "integral_frozen";

	public static final String SY_HID = "sy_hid";

	public static final String SY_UID = "sy_uid";

	public static final String SY_ROOM = "sy_room";

	public static final String SHAKE_OPEN = "shake_open";

	/**
	 * The stored key is "open_soud", not "shake_open_soud", so readers must use this constant
	 * rather than build the string from the constant's name.
	 */
	public static final String SHAKE_OPEN_SOUD = "open_soud";

	public static final String IS_LINGYI = "is_lingyi";



	public static final String IS_SWITCH_ESTATE = "is_switch_estate";

	/**
	 * File and entry names for the cached home data; CACHE_MY_DATA_FILE and CACHE_MY_DATA_NAME
	 * pair up the same way.
	 */
	public static final String CACHE_HOME_DATA_FILE = "home_data_cache_file";

	public static final String CACHE_HOME_DATA_NAME = "home_data_cache_name";

	public static final String CACHE_HOME_YINGJIA_DATA_FILE = "home_data_yingjia_cache_file";

	public static final String CACHE_HOME_JINFU_DATA_FILE = "home_data_jinfu_cache_file";

	public static final String CACHE_MY_DATA_FILE = "my_data_cache_file";

	public static final String CACHE_MY_DATA_NAME = "my_data_cache_name";
	
	public static final String IS_JZY = "is_jzy";
	
	public static final String JZY_USERID  = "jzy_userid";

	/**
	 * 10*1024*1024 is 10485760 bytes, or 10 MiB; the product is computed in int, where it fits,
	 * then widened to long.
	 */
	public static final  long CACHE_MAXSIZE = 10*1024*1024;
	
	public static final String IS_FIRST_SELECT_COMMUNTITY = "is_first_select_communtity";
	
	public static final String CITY_CODE = "city_code";
	
	/**
	 * The value is "door_state", singular, while DOORS uses "doors".
	 */
	public static final String DOORS_STATE = "door_state";

	public static final String SSO_TOKEN = "sso_token";

	public static final String SSO_USER_ID = "sso_user_id";

	public static final String IS_HEZUO = "is_hezuo";
	
	public static final String IS_OPEN_GUIDE = "is_open_guide";

	//bugly AppId
	public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
	//支付宝的配置项
	public static final String ALIPAY_APP_ID = "app_id";
	/**
	 * Like ALIPAY_APP_ID, these constants hold the names of configuration fields, such as
	 * "private_key", not the values of those fields.
	 */
	public static final String ALIPAY_RPIVATE_KEY = "private_key";
	public static final String ALIPAY_RETURN_URL = "return_url";
	public static final String ALIPAY_SELLER_ID = "seller_id";
}
