/*
 * Shows a popup that lets the user pick an image in two steps: first a list of the folders that
 * hold images in the device's media store, then the .jpg and .png files inside one folder.
 * Construction queries the media store into fileData and keeps a serialized copy of that folder
 * list in tempFileData, because fileData is later cleared and refilled with file entries. The
 * adapter's in-directory flag decides what a row click means. The header row switches back to the
 * folder list, and a picked file is passed to the registered OnFileLoaderClickListener.
 */
package com.cydarex.demo.ui.common;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.cydarex.demo.R;
import com.cydarex.demo.bean.FileLoaderBean;
import com.cydarex.demo.ui.BasePopupWindow;
import com.cydarex.demo.ui.adapter.FileLoaderListAdapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.droidparts.util.L;

/**
 * 图片选择器
 */
public class LoadFilePop extends BasePopupWindow {
    /**
     * Rows the adapter currently shows: folder entries after init, file entries once a folder has
     * been opened.
     */
    private List<FileLoaderBean> fileData = new ArrayList<>();
    Context mContext;
    FileLoaderListAdapter fileLoaderListAdapter;
    private ListView lvShowFile;
    private TextView tvTitle;
    private ImageButton ibBack;
    private View vHead;
    /**
     * Copy of the folder list taken in init; it outlives the refilling of fileData and is what the
     * header row restores.
     */
    private List<FileLoaderBean> tempFileData;
    /**
     * Receives the picked file; while it is null, clicks on file rows do nothing.
     */
    OnFileLoaderClickListener onFileLoaderClickListener;

    public OnFileLoaderClickListener getOnFileLoaderClickListener() {
        return onFileLoaderClickListener;
    }

    public void setOnFileLoaderClickListener(OnFileLoaderClickListener onFileLoaderClickListener) {
        this.onFileLoaderClickListener = onFileLoaderClickListener;
    }

    public LoadFilePop(Context context) {
        super(context);
        // init dereferences tvTitle and lvShowFile, which only setPopview assigns, so both must
        // already be set when super returns.
        mContext = context;
        init();
    }

    @Override
    public View setPopview() {
        // Inflated with no parent, so the root's own layout params are not applied here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_load_file, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ibBack = (ImageButton) view.findViewById(R.id.btn_left);
        // The back button routes to onClick, which dismisses the popup.
        ibBack.setOnClickListener(this);
        lvShowFile = (ListView) view.findViewById(R.id.lv_show_file);
        return view;
    }

    public void init() {
        setFocusable(true);
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(0));
        tvTitle.setText("文件选择");
        fileLoaderListAdapter = new FileLoaderListAdapter(mContext);
        // Every external image is read, sorted by bucket display name, so each folder is added in
        // that order the first time one of its images appears.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            // The modification date is read only for the debug log.
            String calendar = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
            // 路径以字节形式读取，去掉末尾的结束符
            byte[] bytes = cursor.getBlob(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            // Assumes the blob ends with one terminator byte: an 11-byte blob yields a
            // 10-character path.
            String path=new String(bytes, 0, bytes.length-1);
            File file = new File(path);
            File parentFile = file.getParentFile();
            // Each image is reduced to its parent folder; the image path itself is not kept here.
            String parentPath = parentFile.getAbsolutePath();
            L.d("path=%s,parentPath=%s,date=%s", path, parentPath, calendar);
            String parentName = parentFile.getName();
            FileLoaderBean fileLoaderBean = new FileLoaderBean();
            fileLoaderBean.setFileName(parentName);
            fileLoaderBean.setPath(parentPath);
            // contains uses FileLoaderBean.equals: if it compares content, all images of one
            // folder collapse into one row; with identity equality every image would add a row.
            if (!fileData.contains(fileLoaderBean)) {
                fileData.add(fileLoaderBean);
            }
        }
        cursor.close();


        try {
            // A serialization round trip gives an independent folder list, needed because fileData
            // is cleared when a folder is opened. If it throws, the error is only printed and
            // tempFileData stays null.
            tempFileData = deepCopy(fileData);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        vHead = View.inflate(mContext, R.layout.item_file_loader_head, null);
        // The header takes list position 0, so every row position in the click handler is offset
        // by one.
        lvShowFile.addHeaderView(vHead);
        LinearLayout llItemHead = (LinearLayout) vHead.findViewById(R.id.ll_item_head);
        final ImageView iv_back = (ImageView) vHead.findViewById(R.id.iv_back);
        final TextView tv_back = (TextView) vHead.findViewById(R.id.tv_back);
        // The header click returns to the folder view by showing tempFileData and putting the
        // adapter back in folder mode.
        llItemHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_back.setVisibility(View.INVISIBLE);
                tv_back.setText(mContext.getString(R.string.select_folder));
                fileLoaderListAdapter.refreshData(tempFileData);
                fileLoaderListAdapter.setInDirectory(true);
            }
        });
        fileLoaderListAdapter.refreshData(fileData);
        lvShowFile.setAdapter(fileLoaderListAdapter);
        lvShowFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In folder mode a click opens that folder; otherwise the clicked row is a file
                // and goes to the listener.
                if (fileLoaderListAdapter.isInDirectory()) {
                    //子目录
                    FileLoaderBean fileLoaderBean = tempFileData.get(position - 1);
                    File fileDir = new File(fileLoaderBean.getPath());
                    //获取子目录下的所有文件
                    File[] files = fileDir.listFiles(new FileFilter() {

                        @Override
                        public boolean accept(File pathname) {
                            // The match is case-sensitive on four endings, so a name such as
                            // photo.Jpg or photo.jpeg is left out.
                            return (pathname.getName().endsWith(".jpg") || pathname.getName().endsWith(".JPG") || pathname.getName().endsWith(".png") || pathname.getName().endsWith(".PNG"));
                        }
                    });

                    // fileData is reused for the file rows, which is why the folder list survives
                    // only in tempFileData.
                    if (!fileData.isEmpty()) {
                        fileData.clear();
                    }
                    // listFiles returns null when the path is not a readable directory; the list
                    // then simply becomes empty.
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            FileLoaderBean fileLoaderBean2 = new FileLoaderBean();
                            fileLoaderBean2.setFileName(files[i].getName());
                            fileLoaderBean2.setPath(files[i].getPath());
                            fileData.add(fileLoaderBean2);
                        }
                    }
                    fileLoaderListAdapter.refreshData(fileData);
                    // From here on, row clicks pick files until the header switches back.
                    fileLoaderListAdapter.setInDirectory(false);
                    iv_back.setVisibility(View.VISIBLE);
                    tv_back.setText(mContext.getString(R.string.select_back));
                } else {
                    if (onFileLoaderClickListener != null) {
                        // Same header offset as in folder mode.
                        FileLoaderBean fileLoaderBean = fileData.get(position - 1);
                        onFileLoaderClickListener.onItemClick(fileLoaderBean);
                    }
                }
            }
        });
        // ImageLoader pauses its loading while the list is scrolled and while it is flung.
        lvShowFile.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),
                true, true));
    }


    /**
     * Copies a list by writing it to an in-memory object stream and reading it back, which yields
     * new element objects. Every element must be Serializable, or writeObject throws
     * NotSerializableException, an IOException.
     */
    public List deepCopy(List src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        return (List) in.readObject();
    }

    @Override
    public void onClick(View v) {
        // Only the title-bar back button closes the popup.
        if (v == ibBack) {
            dismiss();
        }
    }
}
