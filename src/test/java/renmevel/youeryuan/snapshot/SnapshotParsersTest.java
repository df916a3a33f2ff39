package renmevel.youeryuan.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xd.bean.AccountInfo;
import com.xd.bean.SessionState;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.AddPicCommentParser;
import com.xd.parser.AlbumResultParser;
import com.xd.parser.ClassAlbumsLoader;
import com.xd.parser.ClassAlbumsParser;
import com.xd.parser.CommentListParser;
import com.xd.parser.DeleteNutriMealParser;
import com.xd.parser.DeletePicParser;
import com.xd.parser.KinderAlbumsParser;
import com.xd.parser.ModifyNutriMealParser;
import com.xd.parser.PhotoListParser;
import com.xd.parser.SetAlbumCoverParser;
import com.xd.util.CookieVerifyUtil;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import renmevel.youeryuan.message.Reply;
import renmevel.youeryuan.message.Stats;

/** The album and meal parsers (com.xd.parser) on the XML the server stand-in answers. */
public class SnapshotParsersTest extends SnapshotTestCase {

	static final String SERVER = "http://www.portal.example/mobilehandler/";
	private Context context;
	private String cookie = "parser-test-cookie";

	@Before
	public void openSession() {
		context = RuntimeEnvironment.getApplication();
		Map<String, String> session = new LinkedHashMap<String, String>();
		session.put("cookie", cookie);
		session.put("teacherId", "1001");
		server.store.insert("session", session);
	}

	/** The teacher's cookie and the given name/value pairs. */
	NameValuePair[] form(String... pairs) {
		NameValuePair[] form = new NameValuePair[pairs.length / 2 + 2];
		form[0] = new NameValuePair("cookie", cookie);
		form[1] = new NameValuePair("teacherId", "1001");
		for (int i = 0; i < pairs.length; i += 2) {
			form[i / 2 + 2] = new NameValuePair(pairs[i], pairs[i + 1]);
		}
		return form;
	}

	@Test
	public void albumParsersReadSchoolClassAndChildAlbums() {
		LinkedList<Reply> school = new KinderAlbumsParser().getKinderAlbums(form("times", "-1"), context);
		assertEquals(2, school.size());
		assertEquals("春季运动会", school.get(0).getAuthor());
		assertEquals(Integer.valueOf(501), school.get(0).getId());
		assertEquals(3, school.get(0).getParentId());
		assertNull(school.get(0).getLocation());
		Reply classAlbum = new ClassAlbumsLoader().getClassAlbums(form("classid", "11"), context).get(0);
		assertEquals("大一班手工课", classAlbum.getAuthor());
		Reply childAlbum = new ClassAlbumsParser().getKinderAlbums(form("childid", "2001"), context).get(0);
		assertEquals(Integer.valueOf(521), childAlbum.getId());
		assertEquals(0, new ClassAlbumsLoader().getClassAlbums(form("classid", "13"), context).size());
	}

	@Test
	public void photoAndCommentParsersReadTheirLists() {
		LinkedList<Stats> photos = new PhotoListParser().parsePhotoList(HttpUtil.postForStream(
				SERVER + "getalumphotolist.ashx", form("albumtype", "0", "albumid", "501"), "POST"), context);
		assertEquals(3, photos.size());
		Stats award = photos.get(2);
		assertEquals(Integer.valueOf(603), award.getLikes());
		assertEquals(Integer.valueOf(501), award.getShares());
		assertEquals("award.jpg", award.getLabel());
		assertEquals("2024-04-13", award.getCaption());
		assertEquals("颁奖典礼", award.getTagline());
		assertTrue(award.getSource().endsWith("?id=603&size=thumb"));
		assertTrue(award.getLink().endsWith("?id=603"));
		assertEquals(0, new PhotoListParser().parsePhotoList(HttpUtil.postForStream(
				SERVER + "getalumphotolist.ashx", form("albumtype", "1", "albumid", "501"), "POST"), context).size());

		List<AccountInfo> comments = new CommentListParser().parseComments(HttpUtil.postForStream(
				SERVER + "getpiccomments.ashx", form("picid", "601"), "POST"), context);
		assertEquals(1, comments.size());
		assertTrue(comments.get(0).getAvatarUrl().endsWith("?avatar=1002"));
		assertEquals("李老师", comments.get(0).getToken());
		assertEquals("2024-04-13 09:30", comments.get(0).getUserId());
		assertEquals("孩子们跑得真快", comments.get(0).getRole());
	}

	@Test
	public void actionParsersReadTheServersAnswer() {
		String photo603 = new PhotoListParser().parsePhotoList(HttpUtil.postForStream(SERVER + "getalumphotolist.ashx",
				form("albumtype", "0", "albumid", "501"), "POST"), context).get(2).getLink();
		SetAlbumCoverParser cover = new SetAlbumCoverParser();
		assertTrue(cover.setAlbumCover(form("albumid", "501", "photourl", photo603), context));
		assertFalse(cover.setAlbumCover(form("albumid", "502", "photourl", photo603), context));

		AddPicCommentParser comment = new AddPicCommentParser();
		assertTrue(comment.addPicComment(form("picId", "603", "commentName", "王老师", "commentContent", "好"), context));
		assertFalse(comment.addPicComment(form("picId", "9999", "commentContent", "好"), context));

		DeletePicParser delete = new DeletePicParser();
		assertFalse(delete.deletePic(form("picId", "621", "type", "3"), context));
		assertTrue(delete.deletePic(form("picId", "603", "type", "1"), context));
		assertFalse(delete.deletePic(form("picId", "603", "type", "1"), context));

		List<SessionState> created = new AlbumResultParser().parseAlbumResult(HttpUtil.postForStream(
				SERVER + "setnewalum.ashx", form("albumtype", "1", "albumname", "种植园", "classid", "12"), "POST"), context);
		assertTrue(created.get(0).isLoggedIn());
		assertEquals("class", server.store.find("album", "id", created.get(0).getMessage()).get("type"));
		List<SessionState> refused = new AlbumResultParser().parseAlbumResult(HttpUtil.postForStream(
				SERVER + "setnewalum.ashx", form("albumtype", "1", "albumname", "种植园", "classid", "13"), "POST"), context);
		assertFalse(refused.get(0).isLoggedIn());

		assertTrue(new ModifyNutriMealParser().modifyNutriMeal(form("mealId", "801", "picName", "八宝粥"), context));
		assertEquals("八宝粥", server.store.find("meal", "id", "801").get("name"));
		assertTrue(new DeleteNutriMealParser().deleteNutriMeal(form("mealId", "801"), context));
		assertFalse(new DeleteNutriMealParser().deleteNutriMeal(form("mealId", "801"), context));
		assertFalse(new ModifyNutriMealParser().modifyNutriMeal(form("mealId", "801", "picName", "粥"), context));
	}

	@Test
	public void systemErrorMarksTheSessionUnverified() {
		cookie = "expired";
		CookieVerifyUtil verify = new CookieVerifyUtil(context);
		assertEquals(0, new KinderAlbumsParser().getKinderAlbums(form(), context).size());
		assertFalse(verify.isVerified());
		verify.setVerified(true);
		assertFalse(new SetAlbumCoverParser().setAlbumCover(form("albumid", "501", "photourl", ""), context));
		assertFalse(verify.isVerified());
		verify.setVerified(true);
		assertFalse(new DeleteNutriMealParser().deleteNutriMeal(form("mealId", "801"), context));
		assertFalse(verify.isVerified());
		assertEquals(4, server.store.table("meal").size());
	}
}
