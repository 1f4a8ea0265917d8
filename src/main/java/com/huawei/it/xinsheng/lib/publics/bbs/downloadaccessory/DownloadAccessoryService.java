/*
 * Each start command checks its intent on the calling thread and sends the loading report. The
 * download and the table save then run on a thread of their own, which sends the final report and
 * stops this command's start id. Several commands can be in progress at once, each with its own
 * thread and file. stopSelf(startId) ends the service only once the most recent start id has been
 * stopped.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.downloadaccessory;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.TAttachAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import z.td.component.constant.Broadcast;
import z.td.component.utils.LogUtil;

/**
 * Downloads an attachment (HTTP GET of "downloadpath") into the app's files folder, records it in
 * the attachment table (TAttachAdapter) for the user given by "mask_id" and "uid", and reports on
 * Broadcast.DOWNLOAD with the int extras "attachId" and "status": 0 when it starts, then 1 when
 * the file is stored or 2 when it failed.
 * Extras: "attachid" (String), "downloadpath", "needencrypt", "extension", "size", "mask_id",
 * "uid" (an int user id or a String user name).
 */
public class DownloadAccessoryService extends Service {

    public static final int STATUS_LOADING = 0;
    public static final int STATUS_DONE = 1;
    public static final int STATUS_FAILED = 2;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Without a URL there is nothing to fetch, so the command ends at once and is not
        // redelivered.
        if (intent == null || intent.getStringExtra("downloadpath") == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final String attachId = intent.getStringExtra("attachid");
        final String url = intent.getStringExtra("downloadpath");
        final boolean needEncrypt = intent.getBooleanExtra("needencrypt", false);
        final String extension = intent.getStringExtra("extension");
        // The extras are read as objects and turned into strings, so both int and String values
        // work. An absent extra becomes "null".
        final String maskId = String.valueOf(intent.getExtras().get("mask_id"));
        final String uid = String.valueOf(intent.getExtras().get("uid"));
        // The file name joins the attach id and the extension, e.g. "123" and "pdf" give
        // attach/123.pdf under the files folder.
        final File file = new File(new File(getFilesDir(), "attach"), attachId + "." + extension);

        report(attachId, STATUS_LOADING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The status stays FAILED unless both the download and the table save succeed. On
                // any exception the partly written file is deleted.
                int status = STATUS_FAILED;
                try {
                    download(url, file);
                    TAttachAdapter.save(attachId, url, file.getPath(), maskId, uid, needEncrypt);
                    status = STATUS_DONE;
                } catch (Exception e) {
                    LogUtil.$_sys("download failed: " + url + ": " + e);
                    file.delete();
                }
                report(attachId, status);
                stopSelf(startId);
            }
        }, "download-" + attachId).start();
        return START_NOT_STICKY;
    }

    private static void download(String url, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // The timeouts are 15 s to connect and 30 s between reads; a timeout throws and ends the
        // download as FAILED.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // This creates the attach folder on first use. Its result is not checked; a failure
            // surfaces when FileOutputStream opens the file.
            file.getParentFile().mkdirs();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, and a return of 0 also ends the loop.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private static void report(String attachId, int status) {
        // An attach id that is not a whole number is reported as -1, so receivers still get the
        // status.
        int id = -1;
        try {
            id = Integer.parseInt(attachId);
        } catch (NumberFormatException e) {
        }
        Broadcast.DOWNLOAD.send(new Intent().putExtra("attachId", id).putExtra("status", status));
    }
}
