/*
 * Lets native code take or pick a photo, crops it to a 226x226 square, compresses it to about 40
 * kB of JPEG, saves it under the app's external Files directory and reports the path back through
 * the native onImageSaved. openCamera and openPhoto each start an activity with their own request
 * code. The host activity passes results here: camera or gallery results start the crop activity,
 * and the crop result is stored. One shared instance keeps the current file and photo URI across
 * these separate steps, and init supplies the activity that the storage path is built from.
 */
package com.brarirex.hqg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxHelper;

public class ImagePicker implements PreferenceManager.OnActivityResultListener {

    public static final String IMAGE_UNSPECIFIED = "image/*";// 设定待处理的数据类型可以为任意类型的图片
    private static final int NONE = 0;

    /**
     * The request codes run in sequence from 15535, so BaseActivity can route every code at or
     * above this one to the picker.
     */
    static final int SELECT_PIC_BY_TACK_PHOTO = 15535;// 照相获得图片标识
    private static final int SELECT_PIC_BY_PICK_PHOTO = 15536;// 本地图片标识
    private static final int PHOTO_RESOULT_PICK = 15537;// 按比例裁剪图片标识

    // 让getInstance()方法返回当前实例
    private static ImagePicker instance = null;

    /**
     * Creates the single shared instance lazily on first call; all the static entry points go
     * through it.
     */
    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    // 裁剪后的图片 Uri
    private Uri photoUri = null;
    /**
     * The current image file: the camera target after openCamera, then the saved JPEG after
     * storeImage. It is deleted whenever a new capture, pick or save begins.
     */
    private File file = null;
    private static String IMAGE_FILE_LOCATION = null;// 拍照保存的图片路径（Uri）

    private static Activity activity = null;
    private String TAG = "ImagePicker";


    public void init(Activity activity) {
        this.activity = activity;

    }
    public static native void onImageSaved(String path);

    /**
     * Deletes the previous image file, then points the camera at a new file in the external
     * storage root named by the current time in milliseconds, e.g. <root>/<millis>.jpg. The result
     * arrives under SELECT_PIC_BY_TACK_PHOTO.
     */
    public static void openCamera(){
        if(getInstance().file!=null){
            getInstance().file.delete();
            getInstance().file=null;
        }
        IMAGE_FILE_LOCATION = Environment.getExternalStorageDirectory() + "/"
                + System.currentTimeMillis() + ".jpg";
        getInstance().file = new File(IMAGE_FILE_LOCATION);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(getInstance().file));

        Cocos2dxHelper.getActivity().startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
    }

    public static void openPhoto(){
        if(getInstance().file!=null){
            getInstance().file.delete();
            getInstance().file=null;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_UNSPECIFIED);// 选择本地图片
        intent.putExtra("return-data", false);
        Cocos2dxHelper.getActivity().startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }

    /**
     * Asks a crop activity for a 1:1 region scaled to outputX by outputY; the bitmap is requested
     * back in the result extras and the output also targets photoUri.
     */
    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode) {
        final Intent intent = new Intent("com.android.camera.action.CROP");// 调剪图片
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);// 输出图片大小
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the UI thread delivering activity results; the launch happens 300 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Cocos2dxHelper.getActivity().startActivityForResult(intent, requestCode);
            }
        }, 300);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // NONE equals Activity.RESULT_CANCELED, so a canceled camera, gallery or crop step returns
        // false and reports nothing to native code.
        if (resultCode == NONE) {
            return false;
        }
        switch (requestCode) {
            case SELECT_PIC_BY_TACK_PHOTO:// 当选择拍照时调用
                // The camera wrote into file, so its URI feeds the crop; if file was cleared in
                // the meantime, nothing happens.
                if(file!=null){
                photoUri = Uri.fromFile(file);
                cropImageUri(photoUri, 226, 226, PHOTO_RESOULT_PICK);
                }
                break;
            case SELECT_PIC_BY_PICK_PHOTO:// 当选择从本地获取图片时
                photoUri = data.getData();
                cropImageUri(photoUri, 226, 226, PHOTO_RESOULT_PICK);
                break;
            case PHOTO_RESOULT_PICK:// 返回的结果

                try {
                    Bundle extras = data.getExtras();

                    if (extras != null) {
                        // The crop activity returns the bitmap under the "data" extra because
                        // return-data was requested.
                        Bitmap photo = extras.getParcelable("data");

                        String path=storeImage(photo);

                        if (photo.isRecycled()) {
                            photo.recycle();
                        }
                        Log.d("lx_____ImagePicker__java", "lx__java__callback11" + path);
                        onImageSaved(path);

                    }else{
                        //path为空代表失败
                        onImageSaved("");
                    }


                } catch (Exception e) {
                    // Any exception, including one from a missing data intent, reports the empty
                    // path, so native code still gets an answer for a completed crop.
                    e.printStackTrace();
                    onImageSaved("");
                }
                break;
            default:
                break;
        }

        return true;
    }




    /**
     * Compresses to JPEG again and again, lowering quality by 10 on each pass after the first
     * recompression, until the size divided by 1024 is 40 or less. For example, 100 kB at quality
     * 90 leads to passes at 90 again, then 80, 70 and so on. The input bitmap is recycled, so
     * callers must not draw it afterwards.
     */
    public static void compressBitmap(Bitmap image, File file){
        long size=(image.getWidth()*image.getHeight()/1024);
        int options = 90;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        int size1=baos.toByteArray().length/1024;  //单位kB;
        while (size1 > 40) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
            size1=baos.toByteArray().length/1024;
        }
        image.recycle();
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The compressed bytes are decoded only to log their dimensions and to require a non-null
        // decode before the file is written.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        size=(bitmap.getWidth()*bitmap.getHeight()/1024);
        Log.d("lx_____bitmap:compress", "压缩后:"+ size);
        size=baos.toByteArray().length/1024;
        Log.d("lx_____bitmap:compress", "压缩后:"+ size);
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            if (null != bitmap) {
                try{
                    // The JPEG bytes in baos are written as they are, not the decoded bitmap.
                    output.write(baos.toByteArray());
                    output.flush();
                    output.close();
                }catch (IOException e){
                    e.printStackTrace();
                }

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmap.recycle();

    }

    /**
     *
     * 压缩并保存图片到本地存储
     *
     * @return 无法创建文件时返回空字符串，反之返回文件路径
     */
    private String storeImage(Bitmap bitmap) {
        // Removes the previous file, which after a camera capture is the raw photo, before
        // choosing the output file.
        if(getInstance().file!=null){
            getInstance().file.delete();
            getInstance().file=null;
        }
        String text = "";

        file = getOutputMediaFile();
        if (file == null) {
            Log.d(TAG, "lx_____Error creating media file, check storage permissions: ");
        } else {
            // saves image
            compressBitmap(bitmap,file);
            text = file.getPath();
        }
        return text;
    }

    /**
     *
     * 获取图片在外部存储中的保存路径
     *
     * @return 目录无法创建时返回null, 反之返回文件
     */
    private File getOutputMediaFile() {

        File mediaStorageDir=new File(Environment.getExternalStorageDirectory()+"/Android/data/"+activity.getApplicationContext().getPackageName()+"/Files");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm")
                .format(new Date());
        // The name is precise only to the minute, e.g. MI_ddMMyyyy_HHmm.jpg, so saves within the
        // same minute reuse one path.
        String mImageName = "MI_" + timeStamp + ".jpg";
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + mImageName);

        return mediaFile;
    }
}
