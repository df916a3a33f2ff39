package renmevel.youeryuan.message;

/**
 * 广播消息的类型，由 {@link TranObject} 携带，接收方按类型分派处理。
 */
public enum MessageType {
	/** 注册结果 */
	REGISTER,
	/** 修改密码结果 */
	UPDATEPASSWORD
}
