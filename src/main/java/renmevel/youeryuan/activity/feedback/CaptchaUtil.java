/*
 * Draws a 100×40 captcha bitmap of four random characters on white, then draws three random lines
 * over them. The drawn text is stored in the single shared instance, so getCode reflects only the
 * most recent createCaptchaBitmap call.
 */
package renmevel.youeryuan.activity.feedback;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 验证码图片生成工具：每次调用画出一张新的随机验证码图片（随机字符加干扰线），并记下图上的验证码。
 */
class CaptchaUtil {

	private static final char[] CHARS = { '2', '3', '4', '5', '6', '7', '8',
			'9', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n',
			'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', 'A', 'B',
			'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'P', 'Q',
			'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };

	private static final int CODE_LENGTH = 4; // 验证码位数
	private static final int LINE_COUNT = 3; // 干扰线条数
	private static final int WIDTH = 100, HEIGHT = 40; // 图片大小
	private static final int FONT_SIZE = 25;
	private static final int PADDING_LEFT = 10, PADDING_TOP = 25; // 第一个字符的位置（基线）
	private static final int RANGE_LEFT = 20, RANGE_TOP = 10; // 字符位置的随机偏移范围

	private static CaptchaUtil instance;

	private final Random random = new Random();

	private String code; // 最近一张图片上的验证码

	private CaptchaUtil() {
	}

	static synchronized CaptchaUtil getInstance() {
		if (instance == null) {
			instance = new CaptchaUtil();
		}
		return instance;
	}

	/**
	 * 生成一张新的验证码图片
	 */
	Bitmap createCaptchaBitmap() {
		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(FONT_SIZE);

		StringBuilder drawn = new StringBuilder();
		int left = 0;
		for (int i = 0; i < CODE_LENGTH; i++) {
			// 每个字符颜色、粗细、倾斜和位置都随机
			left += (i == 0 ? PADDING_LEFT : random.nextInt(RANGE_LEFT) + 5);
			// The baseline falls between y=25 and y=34 in the 40-pixel-high image.
			int top = PADDING_TOP + random.nextInt(RANGE_TOP);
			paint.setColor(randomColor());
			paint.setFakeBoldText(random.nextBoolean());
			// nextInt(11)-5 gives -5 to 5, so the skew runs from -0.5 to 0.5 in steps of 0.1.
			paint.setTextSkewX((random.nextInt(11) - 5) / 10f);
			char c = CHARS[random.nextInt(CHARS.length)];
			drawn.append(c);
			canvas.drawText(String.valueOf(c), left, top, paint);
		}
		// The code is overwritten on every call, so the code of an earlier image is lost.
		code = drawn.toString();

		paint.setStrokeWidth(1);
		for (int i = 0; i < LINE_COUNT; i++) {
			paint.setColor(randomColor());
			canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
					random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
		}
		return bitmap;
	}

	String getCode() {
		return code;
	}

	/**
	 * Each channel is 0 to 199, so no channel reaches 255.
	 */
	private int randomColor() {
		// 颜色偏深，保证在白底上可读
		return Color.rgb(random.nextInt(200), random.nextInt(200),
				random.nextInt(200));
	}
}
