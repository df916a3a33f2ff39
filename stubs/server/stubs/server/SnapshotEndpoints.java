/*
 * Album and meal endpoints of the school server stand-in (test scope): the albums of the
 * kindergarten, a class and a child, their pictures (served from photo.ashx: an uploaded one's own
 * bytes, a seed one as a small PNG), uploads, comments, covers, new albums and deletions, and the
 * week's meals with their uploads, renames and deletions.
 */
package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class SnapshotEndpoints {

	/** Where the pictures are served: any host reaches the server through the proxy. */
	static final String PHOTO_URL = "http://www.kindergarten-photos.example/upload/photo.ashx";

	private static final String[] ALBUM_TYPES = { "school", "class", "child" };

	private SnapshotEndpoints() {
	}

	static void register(SchoolServer server) {
		Store store = server.store;
		Endpoints.forTeacher(server, "getkinderalums.ashx", (teacher, form) -> albums(store, teacher, form));
		Endpoints.forTeacher(server, "getalumphotolist.ashx", (teacher, form) -> photos(store, teacher, form));
		server.on("photo.ashx", form -> image(store, form));
		Endpoints.forTeacher(server, "setuploadimg.ashx", (teacher, form) -> uploadPhoto(store, teacher, form));
		server.on("setalbumcover.ashx", form -> setCover(store, form));
		Endpoints.forTeacher(server, "delpic.ashx", (teacher, form) -> deletePhoto(store, teacher, form));
		Endpoints.forTeacher(server, "getpiccomments.ashx", (teacher, form) -> comments(store, teacher, form));
		Endpoints.forTeacher(server, "addpiccomment.ashx", (teacher, form) -> addComment(store, teacher, form));
		Endpoints.forTeacher(server, "setnewalum.ashx", (teacher, form) -> newAlbum(store, teacher, form));
		Endpoints.forTeacher(server, "nutrimeallist.ashx", (teacher, form) -> meals(store, teacher, form));
		Endpoints.forTeacher(server, "nutrimealuploadimg.ashx", (teacher, form) -> uploadMeal(store, teacher, form));
		Endpoints.forTeacher(server, "modifynutrimeal.ashx", (teacher, form) -> renameMeal(store, teacher, form));
		Endpoints.forTeacher(server, "deletenutrimeal.ashx", (teacher, form) -> deleteMeal(store, teacher, form));
	}

	/** The kindergarten's albums, or a class's (classid) or a child's (childid) of the teacher's classes. */
	static SchoolServer.Response albums(Store store, Map<String, String> teacher, Map<String, String> form) {
		String classId = form.get("classid");
		String childId = form.get("childid");
		List<Map<String, String>> albums;
		if (childId != null) {
			Map<String, String> child = store.find("child", "id", childId);
			if (child == null || !Endpoints.teaches(store, teacher, child.get("classId"))) {
				return Xml.root("REQUEST_FALSE").done();
			}
			albums = store.where("album", a -> "child".equals(a.get("type")) && childId.equals(a.get("childId")));
		} else if (classId != null) {
			if (!Endpoints.teaches(store, teacher, classId)) {
				return Xml.root("REQUEST_FALSE").done();
			}
			albums = store.where("album", a -> "class".equals(a.get("type")) && classId.equals(a.get("classId")));
		} else {
			albums = store.where("album", a -> "school".equals(a.get("type"))
					&& teacher.get("kindergartenId").equals(a.get("kindergartenId")));
		}
		Xml xml = Xml.root("SUCCESS");
		for (Map<String, String> album : albums) {
			int count = store.where("photo", p -> album.get("id").equals(p.get("albumId"))).size();
			xml.open("Alum").fields(album, "AlumSerID", "id", "AlumName", "name", "AlumHomePicSerUrl", "cover")
					.el("AlumPicCount", String.valueOf(count)).close("Alum");
		}
		return xml.done();
	}

	/** Whether the teacher may see the album: the kindergarten's own, or one of a class (or child) taught. */
	static boolean mayOpen(Store store, Map<String, String> teacher, Map<String, String> album) {
		switch (album.get("type")) {
		case "school":
			return teacher.get("kindergartenId").equals(album.get("kindergartenId"));
		case "class":
			return Endpoints.teaches(store, teacher, album.get("classId"));
		default:
			Map<String, String> child = store.find("child", "id", album.get("childId"));
			return child != null && Endpoints.teaches(store, teacher, child.get("classId"));
		}
	}

	/** The pictures of an album of the type sent (albumtype 0 school, 1 class, 2 child). */
	static SchoolServer.Response photos(Store store, Map<String, String> teacher, Map<String, String> form) {
		Map<String, String> album = store.find("album", "id", form.get("albumid"));
		if (album == null || !album.get("type").equals(albumType(form.get("albumtype")))
				|| !mayOpen(store, teacher, album)) {
			return Xml.root("REQUEST_FALSE").done();
		}
		Xml xml = Xml.root("SUCCESS");
		for (Map<String, String> photo : store.where("photo", p -> album.get("id").equals(p.get("albumId")))) {
			xml.open("Picture").fields(photo, "PictureSerID", "id", "AlumSerID", "albumId", "PictureName", "name",
					"PictureDate", "date", "PictureExplain", "explain")
					.el("PictureThumbnailURL", PHOTO_URL + "?id=" + photo.get("id") + "&size=thumb")
					.el("PictureURL", PHOTO_URL + "?id=" + photo.get("id")).close("Picture");
		}
		return xml.done();
	}

	private static String albumType(String code) {
		try {
			return ALBUM_TYPES[Integer.parseInt(code)];
		} catch (RuntimeException e) {
			return "";
		}
	}

	/**
	 * The bytes of an uploaded picture or meal (id "meal" + its id), at both sizes; else a small PNG:
	 * a picture 8x6 (its thumbnail 4x4), or a commenter's avatar 3x3.
	 */
	static SchoolServer.Response image(Store store, Map<String, String> form) {
		String id = form.containsKey("avatar") ? form.get("avatar") : form.get("id");
		Map<String, String> uploaded = form.containsKey("avatar") || id == null ? null
				: id.startsWith("meal") ? store.find("meal", "id", id.substring(4)) : store.find("photo", "id", id);
		if (uploaded != null && uploaded.containsKey("data")) {
			byte[] bytes = Base64.getDecoder().decode(uploaded.get("data"));
			try {
				return new SchoolServer.Response(bytes, URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes)));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		int seed = id == null ? 0 : id.hashCode();
		int rgb = 0x404040 | (seed * 0x9E3779B1 & 0xBFBFBF);
		int width = form.containsKey("avatar") ? 3 : "thumb".equals(form.get("size")) ? 4 : 8;
		int height = form.containsKey("avatar") ? 3 : "thumb".equals(form.get("size")) ? 4 : 6;
		return new SchoolServer.Response(png(width, height, rgb), "image/png");
	}

	static byte[] png(int width, int height, int rgb) {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < height; y++) {
			raw.write(0);
			for (int x = 0; x < width; x++) {
				raw.write(rgb >> 16 & 0xFF);
				raw.write(rgb >> 8 & 0xFF);
				raw.write(rgb & 0xFF);
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw.toByteArray());
		deflater.finish();
		byte[] buffer = new byte[1024];
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		while (!deflater.finished()) {
			data.write(buffer, 0, deflater.deflate(buffer));
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.writeBytes(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
		chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
				.put((byte) 0).put((byte) 0).put((byte) 0).array());
		chunk(png, "IDAT", data.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
		byte[] name = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
		png.writeBytes(name);
		png.writeBytes(data);
		png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	/**
	 * Stores the uploaded picture (the multipart "file", named picname, dated today) in the album
	 * (albumid) of the type sent (albumtype as for the list) that the teacher may open.
	 */
	static SchoolServer.Response uploadPhoto(Store store, Map<String, String> teacher, Map<String, String> form) {
		Map<String, String> album = store.find("album", "id", form.get("albumid"));
		if (album == null || form.get("file") == null || !album.get("type").equals(albumType(form.get("albumtype")))
				|| !mayOpen(store, teacher, album)) {
			return Xml.root("REQUEST_FALSE").done();
		}
		Map<String, String> photo = new LinkedHashMap<String, String>();
		photo.put("albumId", album.get("id"));
		photo.put("name", form.get("picname"));
		photo.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		photo.put("explain", "");
		photo.put("data", data(form));
		store.insert("photo", photo);
		return Xml.root("SUCCESS").done();
	}

	/** The uploaded file's bytes (the multipart "file"), Base64-encoded to keep in a row. */
	private static String data(Map<String, String> form) {
		return Base64.getEncoder().encodeToString(form.get("file").getBytes(StandardCharsets.ISO_8859_1));
	}

	/** Makes the picture at photourl the cover of the album (albumid) that holds it. */
	static SchoolServer.Response setCover(Store store, Map<String, String> form) {
		Map<String, String> teacher = Endpoints.teacher(store, form);
		if (teacher == null) {
			// this endpoint's answers always carry a Flag
			return Xml.root("SYSTEM_ERROR").el("ErrDescribe", "登录验证失败").el("Flag", "FALSE").done();
		}
		Map<String, String> album = store.find("album", "id", form.get("albumid"));
		Map<String, String> photo = photoOf(store, form.get("photourl"));
		boolean ok = album != null && photo != null && album.get("id").equals(photo.get("albumId"))
				&& mayOpen(store, teacher, album);
		if (ok) {
			album.put("cover", form.get("photourl"));
		}
		return Xml.root(ok ? "SUCCESS" : "REQUEST_FALSE").el("Flag", ok ? "TRUE" : "FALSE").done();
	}

	private static Map<String, String> photoOf(Store store, String url) {
		String prefix = PHOTO_URL + "?id=";
		return url == null || !url.startsWith(prefix) ? null : store.find("photo", "id", url.substring(prefix.length()));
	}

	/** Deletes a picture (picId) of a school (type 1) or class (type 2) album, with its comments. */
	static SchoolServer.Response deletePhoto(Store store, Map<String, String> teacher, Map<String, String> form) {
		Map<String, String> photo = store.find("photo", "id", form.get("picId"));
		Map<String, String> album = photo == null ? null : store.find("album", "id", photo.get("albumId"));
		if (album == null || "child".equals(album.get("type")) || !mayOpen(store, teacher, album)
				|| !album.get("type").equals(albumType(String.valueOf(parse(form.get("type")) - 1)))) {
			return Xml.root("REQUEST_FALSE").done();
		}
		store.table("photo").remove(photo);
		store.table("comment").removeIf(c -> photo.get("id").equals(c.get("photoId")));
		if ((PHOTO_URL + "?id=" + photo.get("id")).equals(album.get("cover"))) {
			album.put("cover", "");
		}
		return Xml.root("SUCCESS").done();
	}

	private static int parse(String number) {
		try {
			return Integer.parseInt(number);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	/** The comments on a picture (picid), oldest first. */
	static SchoolServer.Response comments(Store store, Map<String, String> teacher, Map<String, String> form) {
		Map<String, String> photo = store.find("photo", "id", form.get("picid"));
		if (photo == null) {
			return Xml.root("REQUEST_FALSE").done();
		}
		Xml xml = Xml.root("SUCCESS");
		for (Map<String, String> comment : store.where("comment", c -> photo.get("id").equals(c.get("photoId")))) {
			xml.open("Comment").el("CommentURL", PHOTO_URL + "?avatar=" + comment.get("authorId"))
					.fields(comment, "CommentName", "name", "CommentTime", "time", "CommentContent", "content")
					.close("Comment");
		}
		return xml.done();
	}

	/** Adds the teacher's comment (commentContent, signed commentName) to a picture (picId). */
	static SchoolServer.Response addComment(Store store, Map<String, String> teacher, Map<String, String> form) {
		Map<String, String> photo = store.find("photo", "id", form.get("picId"));
		String content = form.get("commentContent");
		if (photo == null || content == null || content.trim().isEmpty()) {
			return Xml.root("REQUEST_FALSE").done();
		}
		Map<String, String> comment = new LinkedHashMap<String, String>();
		comment.put("photoId", photo.get("id"));
		comment.put("authorId", teacher.get("id"));
		String name = form.get("commentName");
		comment.put("name", name == null || name.isEmpty() ? teacher.get("name") : name);
		comment.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		comment.put("content", content);
		store.insert("comment", comment);
		return Xml.root("SUCCESS").done();
	}

	/** Creates a school (albumtype 0) or class (albumtype 1, classid) album and answers its id. */
	static SchoolServer.Response newAlbum(Store store, Map<String, String> teacher, Map<String, String> form) {
		String type = albumType(form.get("albumtype"));
		String name = form.get("albumname");
		boolean ok = name != null && !name.trim().isEmpty()
				&& ("school".equals(type) || "class".equals(type) && Endpoints.teaches(store, teacher, form.get("classid")));
		if (!ok) {
			return Xml.root("REQUEST_FALSE").el("AlbumSerID", "0").el("Flag", "false").done();
		}
		Map<String, String> album = new LinkedHashMap<String, String>();
		album.put("type", type);
		album.put("kindergartenId", teacher.get("kindergartenId"));
		album.put("classId", "class".equals(type) ? form.get("classid") : "");
		album.put("name", name);
		album.put("cover", "");
		album.put("public", form.get("ispub"));
		album.put("password", "TRUE".equals(form.get("ispwd")) ? form.get("pwd") : "");
		String id = store.insert("album", album);
		return Xml.root("SUCCESS").el("AlbumSerID", id).el("Flag", "true").done();
	}

	/** The meals of the teacher's kindergarten in the week sent (0 this week, -1 the week before). */
	static SchoolServer.Response meals(Store store, Map<String, String> teacher, Map<String, String> form) {
		String week = String.valueOf(parse(form.get("week")));
		Map<String, List<Map<String, String>>> cells = new LinkedHashMap<String, List<Map<String, String>>>();
		for (Map<String, String> meal : store.where("meal", m -> week.equals(m.get("week"))
				&& teacher.get("kindergartenId").equals(m.get("kindergartenId")))) {
			cells.computeIfAbsent(meal.get("weekday") + "|" + meal.get("eatTag"), k -> new ArrayList<Map<String, String>>()).add(meal);
		}
		Xml xml = Xml.root("SUCCESS");
		for (List<Map<String, String>> cell : cells.values()) {
			xml.open("MealsList").fields(cell.get(0), "WeekDay", "weekday", "EatTag", "eatTag");
			for (Map<String, String> meal : cell) {
				xml.open("Meal").fields(meal, "MealID", "id", "MealDesc", "name", "MealDate", "date")
						.el("MealUrl", PHOTO_URL + "?id=meal" + meal.get("id")).close("Meal");
			}
			xml.close("MealsList");
		}
		return xml.done();
	}

	/** The meal (mealId) of the teacher's kindergarten, when the teacher has the meals right (yyss). */
	private static Map<String, String> editableMeal(Store store, Map<String, String> teacher, Map<String, String> form) {
		Map<String, String> meal = store.find("meal", "id", form.get("mealId"));
		boolean allowed = meal != null && teacher.get("kindergartenId").equals(meal.get("kindergartenId"))
				&& Endpoints.hasRight(teacher, "yyss");
		return allowed ? meal : null;
	}

	/**
	 * Stores an uploaded meal (the multipart "file", named mealName, dated today) in a week (weekType),
	 * day (weekday) and meal slot (tagNum) of the teacher's kindergarten, when the teacher has the
	 * meals right (yyss).
	 */
	static SchoolServer.Response uploadMeal(Store store, Map<String, String> teacher, Map<String, String> form) {
		String name = form.get("mealName");
		if (!Endpoints.hasRight(teacher, "yyss") || name == null || name.trim().isEmpty() || form.get("file") == null) {
			return Xml.root("REQUEST_FALSE").done();
		}
		Map<String, String> meal = new LinkedHashMap<String, String>();
		meal.put("kindergartenId", teacher.get("kindergartenId"));
		meal.put("week", String.valueOf(parse(form.get("weekType"))));
		meal.put("weekday", form.get("weekday"));
		meal.put("eatTag", form.get("tagNum"));
		meal.put("name", name);
		meal.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		meal.put("data", data(form));
		store.insert("meal", meal);
		return Xml.root("SUCCESS").done();
	}

	/** Renames a meal (mealId) to picName. */
	static SchoolServer.Response renameMeal(Store store, Map<String, String> teacher, Map<String, String> form) {
		Map<String, String> meal = editableMeal(store, teacher, form);
		String name = form.get("picName");
		if (meal == null || name == null || name.trim().isEmpty()) {
			return Xml.root("REQUEST_FALSE").done();
		}
		meal.put("name", name);
		return Xml.root("SUCCESS").done();
	}

	/** Deletes a meal (mealId). */
	static SchoolServer.Response deleteMeal(Store store, Map<String, String> teacher, Map<String, String> form) {
		Map<String, String> meal = editableMeal(store, teacher, form);
		if (meal == null) {
			return Xml.root("REQUEST_FALSE").done();
		}
		store.table("meal").remove(meal);
		return Xml.root("SUCCESS").done();
	}
}
