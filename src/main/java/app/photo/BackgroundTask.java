/*
 * Runs one of several jobs on whatever thread executes it, chosen by taskType and applied to
 * target, whose class must match the chosen type or the cast throws ClassCastException. Type 1
 * decides on the splash screen whether to show an app open ad or go straight to MainActivity.
 * Types 2 and 3 rebuild an activity's album or image list from MediaStore and report progress
 * through handler messages. Type 4 releases a renderer and wakes a thread waiting on it, any other
 * type except 0 deletes a renderer's GL texture, and type 0 does nothing.
 */
package app.photo;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.opengl.GLES20;
import android.os.Message;
import android.os.Process;
import android.provider.MediaStore;
import android.util.Log;

import app.ads.AppOpenAdContentCallback;
import app.ads.AppOpenAdManager;
import app.gallery.Album;
import app.gallery.Image;
import app.gpuimage.GpuImageRenderer;
import app.gpuimage.GpuImageWrapper;
import solneza.profilephoto.ProfileApp;
import solneza.profilephoto.activities.MainActivity;
import solneza.profilephoto.activities.SplashActivity;
import solneza.profilephoto.picker.activities.AlbumSelectActivity;
import solneza.profilephoto.picker.activities.ImageSelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public final class BackgroundTask implements Runnable {
    /**
     * The object each type casts to: SplashActivity for 1, AlbumSelectActivity for 2,
     * ImageSelectActivity for 3, GpuImageWrapper for 4, and GpuImageRenderer for any other value
     * except 0.
     */
    public final Object target;
    public int taskType;

    public BackgroundTask(AlbumSelectActivity target) {
        this(2, target);
    }

    public BackgroundTask(ImageSelectActivity target) {
        this(3, target);
    }

    /**
     * No check ties type to target here; a mismatch only shows up in run() as a
     * ClassCastException.
     */
    public BackgroundTask(int type, Object target) {
        this.taskType = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        switch(type) {
            case 0:
                // nothing to do for this task type
                break;
            case 1: {
                SplashActivity splashActivity = (SplashActivity)this.target;
                Application application = splashActivity.getApplication();
                if (application instanceof ProfileApp) {
                    ProfileApp profileApp = (ProfileApp)application;
                    // Wraps this task so goToMain can reach the splash activity through target,
                    // both here and from the ad callback.
                    ResultHolder onAdComplete = new ResultHolder(this);
                    AppOpenAdManager adManager = profileApp.appOpenAdManager;
                    // A run while an ad is already showing returns here without navigating.
                    if (adManager.isShowingAd) {
                        Log.d("AppOpenAdManager", "The app open ad is already showing.");
                        return;
                    }

                    // With no ad ready the user goes to MainActivity at once and a load starts, so
                    // only a later run can show an ad.
                    if (!adManager.isAdAvailable()) {
                        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                        onAdComplete.goToMain();
                        adManager.loadAd(splashActivity);
                        return;
                    }

                    Log.d("AppOpenAdManager", "Will show ad.");
                    adManager.appOpenAd.setFullScreenContentCallback(new AppOpenAdContentCallback(splashActivity, adManager, onAdComplete));
                    // Set before show() so any run that overlaps the ad takes the early return
                    // above.
                    adManager.isShowingAd = true;
                    adManager.appOpenAd.show(splashActivity);
                } else {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    splashActivity.finish();
                }

                return;
            }
            case 2: {
                // Keeps the media scan below UI work.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                AlbumSelectActivity albumSelectActivity = (AlbumSelectActivity)this.target;
                // Message 2001 is sent only when the activity has no adapter yet and a handler
                // exists.
                if (albumSelectActivity.adapter == null && albumSelectActivity.handler != null) {
                    Message message = albumSelectActivity.handler.obtainMessage();
                    message.what = 2001;
                    message.sendToTarget();
                }

                // All images are queried, oldest date_modified first; the loop below starts at the
                // last row, so the list comes out newest first.
                Cursor cursor = albumSelectActivity.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, albumSelectActivity.projection, null, null, "date_modified");
                if (cursor == null) {
                    if (albumSelectActivity.handler != null) {
                        Message message = albumSelectActivity.handler.obtainMessage();
                        message.what = 2005;
                        message.sendToTarget();
                    }
                } else {
                    ArrayList list = new ArrayList(cursor.getCount());
                    // Ids already added; a row whose projection[0] id was seen before is skipped.
                    HashSet addedIds = new HashSet();
                    if (cursor.moveToLast()) {
                        do {
                            // Thread.interrupted() also clears the flag; an interrupted scan
                            // closes the cursor and returns without touching albums or sending
                            // 2002.
                            if (Thread.interrupted()) {
                                cursor.close();
                                return;
                            }

                            long id = cursor.getLong(cursor.getColumnIndex(albumSelectActivity.projection[0]));
                            String name = cursor.getString(cursor.getColumnIndex(albumSelectActivity.projection[1]));
                            String path = cursor.getString(cursor.getColumnIndex(albumSelectActivity.projection[2]));
                            // Rows whose file is missing on disk are left out.
                            if (!addedIds.contains(id) && new File(path).exists()) {
                                list.add(new Album(name, path));
                                addedIds.add(id);
                            }
                        } while(cursor.moveToPrevious());
                    }

                    cursor.close();
                    // The existing list is cleared and refilled rather than replaced, so anything
                    // holding that list object sees the new albums.
                    if (albumSelectActivity.albums == null) {
                        albumSelectActivity.albums = new ArrayList();
                    }

                    albumSelectActivity.albums.clear();
                    albumSelectActivity.albums.addAll(list);
                    if (albumSelectActivity.handler != null) {
                        Message message = albumSelectActivity.handler.obtainMessage();
                        message.what = 2002;
                        message.sendToTarget();
                    }
                }

                return;
            }
            case 3: {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                ImageSelectActivity imageSelectActivity = (ImageSelectActivity)this.target;
                // Uses the activity's own sendMessage, with 2001 only while there is no adapter.
                if (imageSelectActivity.adapter == null) {
                    imageSelectActivity.sendMessage(2001, 0);
                }

                // Ids of images selected in the previous list whose files still exist; for
                // example, selected ids 5 and 7 where only 5's file remains give {5}, so a
                // rescanned row with id 5 comes back selected and 7 does not.
                HashSet selectedIds = new HashSet();
                if (imageSelectActivity.images != null) {
                    int size = imageSelectActivity.images.size();

                    for(int index = 0; index < size; ++index) {
                        Image image = (Image)imageSelectActivity.images.get(index);
                        if (new File(image.path).exists() && image.isSelected) {
                            selectedIds.add(image.id);
                        }
                    }
                }

                // Only images whose bucket_display_name equals albumName, ordered by date_added
                // and walked from the last row, so newest first.
                Cursor cursor = imageSelectActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageSelectActivity.projection, "bucket_display_name =?", new String[]{imageSelectActivity.albumName}, "date_added");
                if (cursor == null) {
                    imageSelectActivity.sendMessage(2005, 0);
                } else {
                    ArrayList list = new ArrayList(cursor.getCount());
                    int selectedCount = 0;
                    if (cursor.moveToLast()) {
                        do {
                            if (Thread.interrupted()) {
                                cursor.close();
                                return;
                            }

                            long id = cursor.getLong(cursor.getColumnIndex(imageSelectActivity.projection[0]));
                            String name = cursor.getString(cursor.getColumnIndex(imageSelectActivity.projection[1]));
                            String path = cursor.getString(cursor.getColumnIndex(imageSelectActivity.projection[2]));
                            boolean selected = selectedIds.contains(id);
                            // Counted before the file check below, so selectedCount counts every
                            // row whose id is in selectedIds.
                            if (selected) {
                                ++selectedCount;
                            }

                            File file = null;
                            // new File(null) throws NullPointerException; it is logged, file stays
                            // null and the row is skipped.
                            try {
                                file = new File(path);
                            } catch (Exception e) {
                                String error = e.toString();
                                Log.d("Exception : ", error);
                            }

                            if (file != null && file.exists()) {
                                list.add(new Image(id, name, path, selected));
                            }
                        } while(cursor.moveToPrevious());
                    }

                    cursor.close();
                    if (imageSelectActivity.images == null) {
                        imageSelectActivity.images = new ArrayList();
                    }

                    imageSelectActivity.images.clear();
                    imageSelectActivity.images.addAll(list);
                    // selectedCount travels as the second argument of message 2002.
                    imageSelectActivity.sendMessage(2002, selectedCount);
                }

                return;
            }
            case 4:
                // notify() must run while holding the renderer's monitor or it throws
                // IllegalMonitorStateException; it wakes one thread waiting on that renderer after
                // release() has finished.
                synchronized (((GpuImageWrapper) this.target).renderer) {
                    ((GpuImageWrapper) this.target).renderer.release();
                    ((GpuImageWrapper) this.target).renderer.notify();
                    return;
                }
            default: {
                // glDeleteTextures acts on the GL context current on the calling thread, so this
                // type must run where the renderer's context is current; textureId is then set to
                // -1.
                int[] textures = new int[1];
                GpuImageRenderer renderer = (GpuImageRenderer) this.target;
                textures[0] = renderer.textureId;
                GLES20.glDeleteTextures(1, textures, 0);
                renderer.textureId = -1;
                return;
            }
        }
    }
}
