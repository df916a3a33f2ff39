/*
 * Turns a reply-list XML response into Post objects, one per child of the root, but returns null
 * when the stream is null, the document fails to parse, or the root's property attribute is not
 * SUCCESS (case ignored). Before that check, a SYSTEM_ERROR whose ErrDescribe matches the fixed
 * escaped message clears the stored cookie-verified flag through CookieVerifyUtil. That failure
 * path therefore both resets the flag and yields null. The input stream is closed in every branch
 * where it is non-null.
 */
package com.xd.reply.parse;

import android.content.Context;

import com.xd.util.CookieVerifyUtil;
import renmevel.youeryuan.message.Post;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 留言回复列表解析器
 * 
 */
public class MessageReplyListParser {

	public static List<Post> parseReplies(InputStream in, Context context) {
		List<Post> messageReplyList = new ArrayList<Post>();
		if (in != null) {
			SAXReader reader = new SAXReader();
			// 不解析外部实体
			try {
				// Both features are set on the reader before read is called, so they apply to the
				// single parse below.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				e.printStackTrace();
			}
			try {
				Element root = reader.read(in).getRootElement();
				Attribute property = root.attribute("property");
				// 若返回值为系统错误并且登录验证失败，则更新标志位
				if (property.getValue().equalsIgnoreCase("SYSTEM_ERROR")) {
					String error = root.elementText("ErrDescribe");
					if (error.equals("\u767b\u5f55\u9a8c\u8bc1\u5931\u8d25")) {
						new CookieVerifyUtil(context).setVerified(false);
					}
				}
				// A SUCCESS root with no child elements yields an empty list, not null.
				if (property.getValue().equalsIgnoreCase("SUCCESS")) {
					@SuppressWarnings("unchecked")
					Iterator<Element> it = root.elementIterator();
					while (it.hasNext()) {
						Post reply = new Post();
						Element replyEle = it.next();
						// Each field is copied only when its child element exists, so absent tags
						// leave the Post's defaults, while a present but empty tag sets an empty
						// string.
						if (replyEle.element("tsid") != null) {
							reply.setTitle(replyEle.elementText("tsid"));
						}
						if (replyEle.element("ID") != null) {
							reply.setAuthor(replyEle.elementText("ID"));
						}
						if (replyEle.element("ReplyTimes") != null) {
							reply.setTags(replyEle.elementText("ReplyTimes"));
						}
						if (replyEle.element("Message") != null) {
							reply.setSummary(replyEle.elementText("Message"));
						}
						if (replyEle.element("Sender") != null) {
							reply.setCategory(replyEle.elementText("Sender"));
						}
						if (replyEle.element("SendTime") != null) {
							reply.setSlug(replyEle.elementText("SendTime"));
						}
						if (replyEle.element("Mobile") != null) {
							reply.setBody(replyEle.elementText("Mobile"));
						}
						if (replyEle.element("Name") != null) {
							reply.setCover(replyEle.elementText("Name"));
						}
						if (replyEle.element("ClassName") != null) {
							reply.setThumbnail(replyEle.elementText("ClassName"));
						}
						if (replyEle.element("Img") != null) {
							reply.setLocation(replyEle.elementText("Img"));
						}
						if (replyEle.element("Replyed") != null) {
							// Only the exact uppercase text FALSE marks the reply unarchived;
							// "false", an empty tag or any other value sets archived to true.
							if ("FALSE".equals(replyEle.elementText("Replyed"))) {
								reply.setArchived(false);
							} else {
								reply.setArchived(true);
							}
						}
						if (replyEle.element("ReplyTime") != null) {
							reply.setTags(replyEle.elementText("ReplyTime"));
						}
						if (replyEle.element("ReplyContent") != null) {
							reply.setMood(replyEle.elementText("ReplyContent"));
						}
						messageReplyList.add(reply);
					}
				} else
					messageReplyList = null;

			} catch (DocumentException e) {
				e.printStackTrace();
				messageReplyList = null;
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {// 输入流为空时返回null
			messageReplyList = null;
		}
		return messageReplyList;
	}

}
