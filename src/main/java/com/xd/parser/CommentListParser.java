/*
 * Turns a picture-comment list reply into AccountInfo objects, one per Comment element.
 * XmlResponseParser reads the stream, sets rootElement and flags a failed login. AccountInfo
 * fields serve as carriers: avatar URL for CommentURL, token for CommentName, user id for
 * CommentTime and role for CommentContent.
 */
package com.xd.parser;

import android.content.Context;
import android.util.Log;

import com.xd.bean.AccountInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * 获取到的图片评论的列表的解析器
 *
 */
public class CommentListParser  extends XmlResponseParser {

	public List<AccountInfo> parseComments(InputStream in,
			Context context) {
		List<AccountInfo> infoList = new ArrayList<AccountInfo>();
		if (in != null) {
			try {
				Log.i("linfeng", "服务器返回的评论内容不为空");
				super.parseResponse(in, context);

				// 解析Comment节点
				List elems = rootElement.elements("Comment");
				for (Iterator it=elems.iterator();it.hasNext();) {
					AccountInfo info = new AccountInfo();
					Element elem = (Element) it.next();
					// elementText returns null for an absent child, so a missing field leaves that
					// property null instead of throwing.
					info.setAvatarUrl(elem.elementText("CommentURL"));
					info.setToken(elem.elementText("CommentName"));
					info.setUserId(elem.elementText("CommentTime"));
					info.setRole(elem.elementText("CommentContent"));
					Log.i("linfeng", "ParseGetPicComments--elem--->"
							+ info.toString());
					infoList.add(info);
				}
			} catch (DocumentException e) {
				e.printStackTrace();
			}
		}
		// Empty covers a null stream, a parse failure and a reply without Comment elements alike.
		if (infoList.size() == 0)
			Log.i("linfeng", "服务器返回的评论内容为空");
		return infoList;
	}
}
