/*
 * Handles the terms-of-use form. When the agreement parameter is exactly "i-disagree", it starts
 * removal of the current user's account and sends them to the logout path. Any other value is
 * handed to the portal's original action.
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

	public String execute(
			StrutsAction originalStrutsAction, HttpServletRequest request,
			HttpServletResponse response)
		throws Exception {

		String agreement = request.getParameter("agreement");

		if (agreement.compareTo("i-disagree") == 0) {

			/**
			 * The user did not agree: remove the portal account
			 * asynchronously, the managers get notified as well,
			 * then log the user out.
			 */
			User user =  PortalUtil.getUser(request);
		
			try {
				D4ScienceRemoveAccountManager removeAccountManager = new D4ScienceRemoveAccountManager(user.getScreenName());

				removeAccountManager.doAsyncRemoveAccount();
				System.out.println("*** UpdateTermsOfUseAction user DID NOT AGREE, removeUser account for username=" + user.getScreenName() + " done with success, notified also the managers ... ");

			} catch (Exception e) {

				// Failures while creating or starting the removal are only printed and swallowed,
				// so control still reaches the logout return below.
				e.printStackTrace();
			}

			// This path is returned whether or not the removal started.
			return "/../c/portal/logout";
		}

		// Agreeing, or any other value, keeps the portal's default terms-of-use handling.
		return originalStrutsAction.execute(request, response);
	}
	
}
