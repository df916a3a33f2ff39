/*
 * Keeps the multi-select picker's selectedImages in step with the toggle buttons. Tapping an
 * already selected item removes it; otherwise the image is added if the count limit and the name
 * check allow it, and the button is unchecked when they don't.
 */
package renmevel.youeryuan.activity.snapshot;

import android.util.Log;
import android.widget.ToggleButton;

import renmevel.youeryuan.adapter.OnCheckChangedListener;

public class MultiPicToggleListener implements OnCheckChangedListener {
    final MainSnapshotSelectPicLocalMultiActivity multiActivity;

    public MultiPicToggleListener(MainSnapshotSelectPicLocalMultiActivity multiActivity) {
        this.multiActivity = multiActivity;
    }

    @Override
    public void onCheckChanged(ToggleButton button, int position, String photoPath, boolean isChecked) {
        if (multiActivity.isSelected(position)) {// 如果已经选择
            multiActivity.selectedImages.remove(multiActivity.allImages.get(position));
            multiActivity.adapter.notifyDataSetChanged();
        } else {
            // With maxSelectCount 9, uploadState 3 and 6 selected, 6 + 3 >= 9 refuses the new
            // image.
            if (multiActivity.selectedImages.size() + MainSnapshotUploadActivity.uploadState >= multiActivity.maxSelectCount) {
                // 上传过的照片+待上传的照片数量已达上限
                button.setChecked(false);
                multiActivity.showToast("已选择" + multiActivity.maxSelectCount + "张相片，无法继续添加");
            } else {
                if(multiActivity.checkPicName(multiActivity.allImages.get(position).getLabel())) {
                    // Any uploadType other than 0 clears the earlier choice first, so at most one
                    // image stays selected.
                    if(multiActivity.uploadType != 0) {
                        multiActivity.selectedImages.clear();
                    }
                    Log.i("PicDebug", "name-->" + multiActivity.allImages.get(position).getDetail());
                    multiActivity.selectedImages.add(multiActivity.allImages.get(position));
                    multiActivity.adapter.notifyDataSetChanged();
                } else {
                	Log.i("PicDebug", "path-->1");
                    button.setChecked(false);
                    // A rejected name leaves the selection unchanged and records -1 in errorCode
                    // for the activity.
                    multiActivity.errorCode = -1;
                }
            }
        }
    }

}
