/*
 * When the owner change screen's next button is clicked, reads the entered code from the validate
 * widget and passes it with the stored phone number to requestVerification.
 */
package com.renvemex.yuedao.activity;

import android.view.View;

class OwnerChangeNextClickListener implements View.OnClickListener
{
	final OwnerChangeValidateListener owner;

	OwnerChangeNextClickListener(OwnerChangeValidateListener listener)
	{
		owner = listener;
	}

	@Override
	public void onClick(View v)
	{
		//下一步，校验验证码
		String code = owner.activity.validate.getValidateString();
		owner.activity.requestVerification(owner.activity.phoneNumber, code);
	}
}
