package renmevel.youeryuan.model.state;

/**
 * 短信接收状态：成功、失败、发送中。作为 intent 附加值传给短信状态页，由其 switch 选择要加载的名单。
 */
public enum ReceiveStatus {
	/** 接收成功 */
	RECEIVE_SUCCESS,
	/** 接收失败 */
	RECEIVE_FAIL,
	/** 正在发送 */
	RECEIVE_GOING
}
