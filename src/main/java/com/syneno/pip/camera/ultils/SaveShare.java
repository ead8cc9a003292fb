/*
 * Static helpers that save settings in SharedPreferences. Each add method opens a private
 * preferences file by name, writes one key and calls commit(); each get method reads the same key
 * back and returns a fixed default when it is absent. The class keeps no state of its own, since
 * every call reopens the file from the given Context, so reads see earlier commits. Each adder and
 * its getter must use the same literal key string.
 */
package com.syneno.pip.camera.ultils;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveShare {


    public static void addPath(Context context, String path){
        SharedPreferences sharedPreferences=context.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("pathPhoto",path);
        // commit() writes to storage synchronously and blocks the calling thread until the write
        // ends; its boolean result is ignored.
        editor.commit();
    }
    public static String getPath(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        // Returns an empty string when no path has been stored.
        return sharedPreferences.getString("pathPhoto","");
    }

    public static void addTouchCamera(Context context, boolean is){
        SharedPreferences sharedPreferences=context.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("touch_take_camera",is);
        editor.commit();
    }

    public static boolean getTouchCamera(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        // Defaults to false, so this option stays off until addTouchCamera(context, true) has run.
        return sharedPreferences.getBoolean("touch_take_camera",false);
    }
    public static void addSound(Context context, boolean is){
        SharedPreferences sharedPreferences=context.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("sound_take_camera",is);
        editor.commit();
    }

    public static boolean getSound(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        // Defaults to false when addSound has never stored a value.
        return sharedPreferences.getBoolean("sound_take_camera",false);
    }
    public static void addLocation(Context context, boolean is){
        SharedPreferences sharedPreferences=context.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.commit();
    }
    public static void addPhotoSize(Context context, int is){
        SharedPreferences sharedPreferences=context.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("photo_size",is);
        editor.commit();
    }

    public static int getPhotoSize(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        // Falls back to 5 when no size has been stored; callers decide what the int means.
        return sharedPreferences.getInt("photo_size",5);
    }
    public static void addSavePath(Context context, String path){
        SharedPreferences sharedPreferences=context.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("save_path",path);
        editor.commit();
    }

    public static String getSavePath(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        // Returns the string "Camera" when addSavePath has never been called.
        return sharedPreferences.getString("save_path","Camera");
    }


    public static void addTimeCamera(Context context, int p){
        SharedPreferences sharedPreferences=context.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("time_cam",p);
        editor.commit();
    }
    public static int getTimeCamera(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("frontflash",Context.MODE_PRIVATE);
        // Reads 0 until addTimeCamera stores a value.
        return sharedPreferences.getInt("time_cam",0);
    }
    /**
     * Uses a separate preferences file, "positionImage", so this key is stored apart from the
     * "frontflash" settings.
     */
    public static void savePositionImageSelected(Context context, int position) {
        SharedPreferences sharedPreferences=context.getSharedPreferences("positionImage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= sharedPreferences.edit();
        editor.putInt("position", position);
        editor.commit();
    }
    /**
     * Declared as Integer, but getInt returns an int that is autoboxed, so the result is never
     * null and is 0 when nothing has been saved.
     */
    public static Integer getPositionImageSelected(Context context) {
        SharedPreferences sharedPreferences=context.getSharedPreferences("positionImage", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("position",0);
    }

}
