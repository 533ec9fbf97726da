/*
 * Keeps the owner change screen's next button in step with the code length. Under four characters,
 * the button is unclickable with the Cr_cccccc background. At four or more, it becomes clickable
 * with the Cr_fe6263 background and gets the next-step listener.
 */
package com.renvemex.yuedao.activity;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.widget.GetValidate;

// 验证码长度达到4位时才允许点击下一步
class OwnerChangeValidateListener implements GetValidate.ValidateListener
{
	final OwnerChangeActivity activity;

	OwnerChangeValidateListener(OwnerChangeActivity target)
	{
		activity = target;
	}

	@Override
	public void onCodeLengthChanged(int length)
	{
		if (length < 4)
		{
			activity.next.setClickable(false);
			activity.next.setBackgroundColor(activity.getResources().getColor(R.color.Cr_cccccc));
		} else
		{
			activity.next.setClickable(true);
			activity.next.setBackgroundColor(activity.getResources().getColor(R.color.Cr_fe6263));
			// A new listener is set on each length change that reaches four or more, replacing the
			// previous one.
			activity.next.setOnClickListener(new OwnerChangeNextClickListener(this));
		}
	}
}
