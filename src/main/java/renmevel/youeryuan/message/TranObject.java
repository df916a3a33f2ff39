/*
 * Pairs a MessageType, fixed at construction, with a payload that stays null until setObject runs.
 */
package renmevel.youeryuan.message;

import java.io.Serializable;

/**
 * 经广播（Intent 的 "message" 附加值）传递的消息对象：一个消息类型加上一个结果对象。
 *
 * @param <T> 结果对象的类型
 */
public class TranObject<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private MessageType type;// 消息类型
	/**
	 * T is unbounded, yet serializing this object fails unless the payload is itself Serializable.
	 */
	private T object;// 传递的结果

	public TranObject(MessageType type) {
		this.type = type;
	}

	public MessageType getType() {
		return type;
	}

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
