package renmevel.youeryuan.taskinfo;


import org.junit.Before;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.activity.taskInfo.MainTaskInfoListActivity;

/**
 * The notice screens are pages of MainTaskInfoActivity, started through a LocalActivityManager
 * (see AppTestCase).
 */
public abstract class NoticeTestCase extends AppTestCase {

	/** Each test is a fresh start of the app: no list reload left pending by an earlier one. */
	@Before
	public void freshProcess() {
		MainTaskInfoListActivity.setNeedsRefresh(false);
	}
}
