/*
 * Holds numeric error codes as public static long fields, so other code can compare a returned
 * code against a named value. Two fields mirror the HTTP status codes 405 and 404. Each
 * IDC_STRING_DEVICE_ field holds the number written at the end of its own name, and the
 * ERROR_CODE_ fields name a run of codes starting at 20000001. Nothing here maps a code to text;
 * only the trailing comments carry a meaning.
 */
package com.wd.app;

/**
 * Because these fields are not final, they are not compile-time constants, so other classes read
 * the current value at run time instead of having it inlined.
 */
public class ErrorInfo {

	/**
	 * These are the standard HTTP status values 405 and 404, unlike the eight-digit device codes
	 * that follow.
	 */
	public static long  METHOD_NOT_ALLOWED = 405;
	public static long  METHOD_NOT_FOUND = 404;
	
	/**
	 * The value always matches the digits in the field name. This one also equals
	 * ERROR_CODE_HTTP_HEADER_RESPONSE below, so a check against either name matches 20000005.
	 */
	public static long 	IDC_STRING_DEVICE_ERROE_20000005	    = 20000005;						//请检查Wifi是否连接到本地网络		
	public static long 	IDC_STRING_DEVICE_ERROE_20103209	    = 20103209;						//视频文件处理错误，可能无法支持
	/**
	 * This has the same value as ERROR_CODE_DEVICE_OFFLNE below, so both names test true for code
	 * 20000001.
	 */
	public static long 	IDC_STRING_DEVICE_ERROE_20000001	    = 20000001;						//访问设备出错
	public static long 	IDC_STRING_DEVICE_ERROE_20104000	    = 20104000;					
	public static long 	IDC_STRING_DEVICE_ERROE_20104001	    = 20104001;
	public static long 	IDC_STRING_DEVICE_ERROE_20104002	    = 20104002;
	public static long 	IDC_STRING_DEVICE_ERROE_20104010	    = 20104010;
	public static long 	IDC_STRING_DEVICE_ERROE_20104011	    = 20104011;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104012	    = 20104012;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104013	    = 20104013;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104014	    = 20104014;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104030	    = 20104030;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104031	    = 20104031;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104032	    = 20104032;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104033	    = 20104033;
	public static long 	IDC_STRING_DEVICE_ERROE_20104040	    = 20104040;					
	public static long 	IDC_STRING_DEVICE_ERROE_20104100	    = 20104100;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104110	    = 20104110;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104111	    = 20104111;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104120	    = 20104120;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104200	    = 20104200;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104201	    = 20104201;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104210	    = 20104210;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104211	    = 20104211;
	public static long 	IDC_STRING_DEVICE_ERROE_20104220	    = 20104220;					
	public static long 	IDC_STRING_DEVICE_ERROE_20104230	    = 20104230;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104240	    = 20104240;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104241	    = 20104241;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104242	    = 20104242;	
	public static long 	IDC_STRING_DEVICE_ERROE_20104243	    = 20104243;
	
	public static long 	IDC_STRING_DEVICE_ERROR_20101602	    	= 20101602;					//该用户已存在	
	
	/**
	 * This series runs from 20000001 through 20000015 with no gaps, each value one above the one
	 * before it.
	 */
	public static  long ERROR_CODE_DEVICE_OFFLNE                    = 20000001;					//访问设备出错了
	public static  long ERROR_CODE_DEVICE_NOEXIST                   = 20000002;					//当前设备不存在
	public static  long ERROR_CODE_HTTP_CONNECT                     = 20000003;					//http连接出错
	public static  long ERROR_CODE_HTTP_HEADER_REQUIRE              = 20000004;					//http命令发送失败
	public static  long ERROR_CODE_HTTP_HEADER_RESPONSE             = 20000005;					//http连接内容没有反馈
	public static  long ERROR_CODE_HTTP_CONTEXT_RECEIVE             = 20000006;					//http连接内容传输失败
	public static  long ERROR_CODE_UPLOAD_FILE_OPEN                 = 20000007;					//打开文件失败
	public static  long ERROR_CODE_UPLOAD_FILE_FRONT                = 20000008;					//上传文件头处理失败
	public static  long ERROR_CODE_UPLOAD_FILE_BODY                 = 20000009;					//上传文件主体失败
	public static  long ERROR_CODE_UPLOAD_FILE_STREAM               = 20000010;					//上传文件协议内容失败
	public static  long ERROR_CODE_UPLOAD_FILE_BEHIND               = 20000011;					//上传文件协议末尾失败
	public static  long ERROR_CODE_DOWN_FILE_OPEN                   = 20000012;					//文件下载创建失败
	public static  long ERROR_CODE_DOWN_FILE_RECEIVE                = 20000013;					//文件下载失败
	public static  long ERROR_CODE_COMMAND_EXCEPTION                = 20000014;					//命令返回异常
	public static  long ERROR_CODE_EXIT_THREAD                      = 20000015;					//自动退出当前任务
	
	public static  long ERROR_CODE_NO_USERNAME_LOGIN                = 20100000;					//没有用户登录错误	
}
