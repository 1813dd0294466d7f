/*
 * Stamps a VOSSGenericRequest with the local host name and with the class, method and line of
 * business code found in a stack trace the caller passes in. The host name is resolved through
 * InetAddress and cached in a static field shared by all calls.
 */
package com.lanvozo.upload.voss.model;

import java.net.InetAddress;

public class VOSSUtils {

	/**
	 * Null means not yet resolved or failed, so a failed lookup is retried on the next call.
	 */
	private static String hostName = null;
	
	public static String getHostName() {
		if (hostName != null)
			return hostName;
		try {
			InetAddress address = InetAddress.getLocalHost();
			hostName = address.getHostName();
		} catch (Exception e) {
			// do nothing
		}
		return hostName;
	}
	
	/**
	 * 获取客户端堆栈信息
	 * @param request
	 */
	public static void setVOSSGenericRequest(VOSSGenericRequest request,StackTraceElement[] stackTrace) {
		// Walks from the top of the stack: after a VOSS API frame, the first com.lanvozo or
		// com.v.lanvozo frame fills the first caller fields, the next such frame the second, then
		// the loop stops.
		request.setHostName(getHostName());
		boolean isVOSSapi = false;
		boolean bFirstGet = false;
		for (StackTraceElement st: stackTrace) {
			if (st.getClassName().equals("com.lanvozo.oss.service.api.VOSSServiceApi")
					|| st.getClassName().equals("com.lanvozo.oss.sdk.DefaultVOSSMobileClient")
					|| st.getClassName().equals("com.lanvozo.oss.service.core.model.VOSSServiceImpl")) {
				// API classes also start with com.lanvozo; skipping them here keeps them from
				// being recorded as the caller.
				isVOSSapi = true;
				continue;
			}
			// Example: frames VOSSUtils, DefaultVOSSMobileClient, com.lanvozo.app.Svc.save,
			// com.lanvozo.app.Ctl.handle give Svc.save as the first caller and Ctl.handle as the
			// second; the VOSSUtils frame is ignored because no API frame precedes it.
			if (isVOSSapi) {
				if  (st.getClassName().startsWith("com.lanvozo") || st.getClassName().startsWith("com.v.lanvozo")
						|| st.getClassName().startsWith("com.lanvozo") || st.getClassName().startsWith("com.v.lanvozo")) { // 对于第一次挑到了一个业务类，然后把它的父类信息放在后面的信息里面
					// Names containing $$ are passed over and the next frame is tried.
					if (st.getClassName().indexOf("$$") >= 0) {
						continue;
					}
					request.setClientClassName(st.getClassName());
					request.setClientLineNumber(st.getLineNumber());
					request.setClientMethodName(st.getMethodName());
					isVOSSapi = false;
					bFirstGet = true;
				}
			} else {
				if (bFirstGet) {
					if  (st.getClassName().startsWith("com.lanvozo") || st.getClassName().startsWith("com.v.lanvozo")
							|| st.getClassName().startsWith("com.lanvozo") || st.getClassName().startsWith("com.v.lanvozo")) { // 对于第一次挑到了一个业务类，然后把它的父类信息放在后面的信息里面
						if (st.getClassName().indexOf("$$") >= 0) {
							continue;
						}
						request.setClientClassName1(st.getClassName());
						request.setClientLineNumber1(st.getLineNumber());
						request.setClientMethodName1(st.getMethodName());
						break;
					}
				}
			}	
		}
	}
}
