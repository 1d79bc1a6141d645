/*
 * Handles the terms-of-use form: when the user sends the value "i-disagree", it starts
 * asynchronous removal of that user's account and redirects to logout. Any other or missing
 * agreement value goes to the portal's original action.
 */
package com.liferay.samplestrutsaction.hook.action;

import com.liferay.portal.kernel.struts.BaseStrutsAction;
import com.liferay.portal.kernel.struts.StrutsAction;
import com.liferay.portal.model.User;
import com.liferay.portal.util.PortalUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.gcube.portal.removeaccount.D4ScienceRemoveAccountManager;

public class UpdateTermsOfUseAction extends BaseStrutsAction {
	@Override
	public String execute(
			StrutsAction originalStrutsAction, HttpServletRequest request,
			HttpServletResponse response)
		throws Exception {

		String agreement = request.getParameter("agreement");
		// The null check covers a request without the parameter, and compareTo equal to zero means
		// an exact, case-sensitive match.
		if (agreement != null && agreement.compareTo("i-disagree") == 0) {
			User user = PortalUtil.getUser(request);

			try {
				D4ScienceRemoveAccountManager removeAccountManager = new D4ScienceRemoveAccountManager(user.getScreenName());
				removeAccountManager.doAsyncRemoveAccount();

				System.out.println(
						"*** UpdateTermsOfUseAction user DID NOT AGREE, removeUser account for username=" + user.getScreenName()
								+ " done with success, notified also the managers ... ");

			} catch (Exception e) {
				// Removal errors are only printed, so the user is still logged out below.
				e.printStackTrace();
			}

			return "/../c/portal/logout";

		}
		// Delegating keeps the portal's normal handling for users who agree.
		return originalStrutsAction.execute(request, response);
	}
}
