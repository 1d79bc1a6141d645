/*
 * Stand-in for Liferay Portal 6.2, which needs Java 7 or 8: it posts to /c/portal/update_terms_of_use
 * through the struts action that the hook registers.
 */
package com.liferay.portal.standin;

import com.liferay.portal.kernel.struts.StrutsAction;
import com.liferay.portal.model.User;
import com.liferay.portal.util.Portal;
import com.liferay.portal.util.PortalUtil;

import java.io.File;
import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilderFactory;

public class PortalStandIn {

	public static String post(String webapp, String screenName, String agreement) throws Exception {
		String impl = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(webapp, "WEB-INF/liferay-hook.xml"))
				.getElementsByTagName("struts-action-impl").item(0).getTextContent().trim();
		StrutsAction action = (StrutsAction) Class.forName(impl).getDeclaredConstructor().newInstance();

		new PortalUtil().setPortal(answering(Portal.class, answering(User.class, screenName)));

		return action.execute(
				answering(StrutsAction.class, "/common/referer_jsp.jsp"),
				answering(HttpServletRequest.class, agreement), null);
	}

	// A portal object asked one thing, answered with the same value whatever the call.
	private static <T> T answering(Class<T> type, Object answer) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> answer));
	}

	public static void main(String[] args) throws Exception {
		System.out.println("forward: " + post(args[0], args[1], args.length > 2 ? args[2] : null));
	}
}
