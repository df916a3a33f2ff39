/*
 * Parses a notice read-count reply through the inherited XmlResponseParser and packs the two
 * counts into a single PagingInfo inside a list.
 */
package com.xd.parse.notice;

import android.content.Context;

import com.xd.bean.PagingInfo;
import com.xd.parser.XmlResponseParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;

public class ReadCountParser extends XmlResponseParser {

	public List<PagingInfo> parseReadCounts(InputStream responseStream, Context context) {
		List<PagingInfo> infos = new ArrayList<PagingInfo>();
		try {
			if (responseStream != null) {
				PagingInfo info = new PagingInfo();
				super.parseResponse(responseStream, context);
				Element readedCount = rootElement.element("ReadedCount");// 已读数
				Element unreadedCount = rootElement.element("UnreadedCount");// 未读数
				// A missing element counts as 0. For ReadedCount 12 and UnreadedCount 3, the
				// PagingInfo gets pageNumber 12 and pageSize 3.
				int numbers4 = readedCount == null ? 0 : Integer.parseInt(readedCount.getText());
				int numbers5 = unreadedCount == null ? 0 : Integer.parseInt(unreadedCount.getText());
				info.setPageNumber(numbers4);
				info.setPageSize(numbers5);
				infos.add(info);
			}
		} catch (DocumentException e) {
			e.printStackTrace();
		} finally {
			if (responseStream != null) {
				try {
					responseStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// The list is empty when the stream is null or parsing throws DocumentException.
		return infos;
	}

}
