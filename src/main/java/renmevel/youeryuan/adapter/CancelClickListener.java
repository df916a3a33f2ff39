/*
 * When clicked, removes the entry at a fixed position from an AlbumUploadAdapter's list, then
 * tells the adapter to redraw.
 */
package renmevel.youeryuan.adapter;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {
	final AlbumUploadAdapter adapter;
	private final int position;
	
	CancelClickListener(AlbumUploadAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		System.out.println("btnAlbumUploadCancel---click!!!!");
		// LinkedList.remove(int) removes by index, so every later entry shifts down by one
		// position.
		adapter.items.remove(position);
		adapter.notifyDataSetChanged();
	}

}
