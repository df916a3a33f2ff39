package renmevel.youeryuan.activity.feedback;

/** What a person reads off the feedback screen's captcha image. */
public final class ShownCaptcha {

	private ShownCaptcha() {
	}

	public static String code() {
		return CaptchaUtil.getInstance().getCode();
	}
}
