package com.xd.connect;

import android.content.DialogInterface;

class UpdateNowListener implements DialogInterface.OnClickListener 
{
    final NewVersionHandler handler;
    
    UpdateNowListener(NewVersionHandler newversionhandler)
    {
        handler = newversionhandler;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        handler.manager.startDownload();
    }
}
