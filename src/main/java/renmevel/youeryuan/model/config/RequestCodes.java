package renmevel.youeryuan.model.config;

import renmevel.youeryuan.model.state.PicState;

/**
 * startActivityForResult 使用的请求码。
 */
public final class RequestCodes {

	/** 从相册进入图片列表；与 PicState.picReviewRequest 相同，返回的结果码按它判断 */
	public static final int picReviewRequest = PicState.picReviewRequest;

	private RequestCodes() {
	}
}
