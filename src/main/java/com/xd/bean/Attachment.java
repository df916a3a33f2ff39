package com.xd.bean;

/**
 * 可下载的附件：服务器上的附件编号和文件名。
 * KeyValuePair is the attachment entry of the inbox lists and implements this type.
 */
public interface Attachment {

	/** 附件编号，下载地址里的 attachmentid */
	String getId();

	/** 附件文件名，也是保存的文件名 */
	String getName();
}
