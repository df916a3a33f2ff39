package renmevel.youeryuan.model.state;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片页面之间共用的状态：startActivityForResult/setResult 用的请求码与结果码，
 * 留言成功的 intent 标记，以及推送未读 id 的共享列表。
 */
public class PicState {

	/** 查看图片（返回时相册与图片列表需要刷新） */
	public static final int picReviewRequest = 101;
	/** 删除图片（返回时相册列表需要刷新） */
	public static final int picDeleteRequest = 102;
	/** 图片留言 */
	public static final int picLeaveRequest = 103;

	/** 留言提交成功时放入返回 intent 的布尔附加值的键 */
	public static final String picLeaveSuccessTag = "picLeaveSuccess";

	/** 园务通知推送中尚未查看的 id，通知列表据此显示标记 */
	public static List<String> unreadNoticeIds = new ArrayList<String>();

	/** 收件箱推送中尚未查看的 id，公告列表据此显示 NEW 标记 */
	public static List<String> unreadInboxIds = new ArrayList<String>();

	/** 收件箱已加载的条数，每次打开收件箱时归零 */
	public static int loadedCount = 0;

	private PicState() {
	}
}
