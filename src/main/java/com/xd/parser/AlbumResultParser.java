/*
 * Reads an XML reply through XmlResponseParser and copies its AlbumSerID and Flag values into a
 * single SessionState. The list comes back empty when the stream is null or fails to parse.
 */
package com.xd.parser;

import android.content.Context;
import android.util.Log;

import com.xd.bean.SessionState;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class AlbumResultParser extends XmlResponseParser {

	public List<SessionState> parseAlbumResult(InputStream in, Context context) {
		List<SessionState> dataList = new ArrayList<SessionState>();
		if (in != null) {
			try {				
				super.parseResponse(in, context);
				SessionState info = new SessionState();
				info.setMessage(rootElement.elementText("AlbumSerID"));
				Log.i("linfeng", "AlumID-->"+ rootElement.elementText("AlbumSerID"));
				// parseBoolean yields false for a missing Flag or any text other than true,
				// ignoring case.
				info.setLoggedIn(Boolean.parseBoolean(rootElement
						.elementText("Flag")));
				dataList.add(info);
			} catch (DocumentException e) {
				e.printStackTrace();
			}
		}
		return dataList;
	}
}
