/*
 * Posts the given parameters to the meal-list endpoint, parses the XML reply with dom4j and
 * returns one `Conversation` per MealsList element. Each entry takes WeekDay as its subtitle and
 * EatTag as its last message. It also gets one child `Conversation` per Meal element in its
 * messages, and copies of its first Meal's fields on itself. A SYSTEM_ERROR reply whose
 * ErrDescribe is the login-failure text marks the cookie unverified through `CookieVerifyUtil`.
 * Any failure returns whatever was parsed so far, and the returned list is never null.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.Context;
import android.util.Log;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.util.CookieVerifyUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import renmevel.youeryuan.model.Conversation;

public class MealListFetcher {
	public static ArrayList<Conversation>fetchMeals(NameValuePair[] params,Context context)
	{
		ArrayList<Conversation>meals=new ArrayList<Conversation>();
		Document document = DocumentHelper.createDocument();
		SAXReader reader = new SAXReader();
		// 不解析外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		InputStream inputStream = null;
		try {

			inputStream = HttpUtil.postForStream(
					"http://www.school-portal.example/mobilehandler/nutrimeallist.ashx",
					params, "POST");
			// A null stream skips parsing, and the method returns the empty list.
			if(inputStream!=null)
			{
				document = reader.read(inputStream);
				Log.i("chenjun", "服务器返回的 数据--->" + document.asXML());
				Element root = document.getRootElement();							
				// If the root has no "property" attribute, `attribute` yields null and `getValue`
				// throws. The `Throwable` catch then returns the list, which is still empty.
				String sb = root.attribute("property").getValue();
				// The error check does not stop parsing; any MealsList elements in an error reply
				// are still read.
				if (sb.equalsIgnoreCase("SYSTEM_ERROR")) {
					String errDescribe = root.elementText("ErrDescribe");
					if (errDescribe.equals("登录验证失败")) {
						CookieVerifyUtil cookieVerifyManager = new CookieVerifyUtil(
								context);
						cookieVerifyManager.setVerified(false);
					}
				}
				List meallist = root.elements("MealsList");
				for (int i = 0; i < meallist.size(); i++) {
					Element meal = (Element) meallist.get(i);
					Conversation m = new Conversation();
					m.setSubtitle(meal.elementText("WeekDay"));
					m.setLastMessage(meal.elementText("EatTag"));
					List childlist = meal.elements("Meal");
					for (int j = 0; j < childlist.size(); j++) {
						Element child = (Element) childlist.get(j);
						Conversation child_ = new Conversation();
						child_.setDescription(child.elementText("MealDesc"));
						child_.setUrl(child.elementText("MealUrl"));
						child_.setTitle(child.elementText("MealID"));
						m.getMessages().add(child_);
						// Example: a MealsList holding Meals A and B gives `m` the messages [A,
						// B], and `m`'s url, description, title and upload date come from A.
						// MealDate is stored only on `m`, never on the children.
						if (j == 0) {
							m.setUrl(child.elementText("MealUrl"));
							m.setDescription(child.elementText("MealDesc"));
							m.setTitle(child.elementText("MealID"));
							m.setUploadDate(child.elementText("MealDate"));
						}
					}
					meals.add(m);
					Log.i("chenjun", "meals count====" + m.getMessages().size());
				}
			}
			
			
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			// 其他异常时返回已解析的数据
		} finally {
			// The stream is closed whether parsing succeeded or failed; an error while closing is
			// only printed.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
			
		
		return meals;
	}
}
