/*
 * Lists the PNG files in a folder under the public Pictures directory, newest first, one per grid
 * cell. Each cell has a button that toggles its path in and out of selectedPaths, capped at four.
 * The path list is built once in the constructor. getCount and getView read from that list rather
 * than the ArrayAdapter's own items, and SurveyActivity reads selectedPaths to build its preview.
 */
package com.galnotor.logomaker.testing;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import logoesport.maker.yadesign.R;

public class ImageListAdapter extends ArrayAdapter {

    private Vector<String> imagePaths = new Vector<String>();
    /**
     * Public because SurveyActivity reads it. It holds at most four absolute paths, in the order
     * they were picked.
     */
    public Vector<String> selectedPaths = new Vector<String>();

    public ImageListAdapter(Context context, int resource) {
        super(context, resource);
        loadImages();
        selectedPaths.clear();
    }

    private void loadImages() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "SweetLogoMaker");
        if (file.isDirectory()) {

            File[] listFile = file.listFiles();
            // Null when the folder can't be read, which leaves the grid empty.
            if (listFile == null) {
                return;
            }
            int size = listFile.length;
            // Each file's lastModified is read once, so the sort compares fixed keys.
            FileByModifiedTime[] fileByModifiedTimes = new FileByModifiedTime[size];
            for (int i = 0; i < listFile.length; i++) {
                FileByModifiedTime fileByModifiedTime = new FileByModifiedTime(listFile[i]);
                fileByModifiedTimes[i] = fileByModifiedTime;
            }

            // The sort is oldest first and the loop below walks backward, so times 10, 30 and 20
            // are added as 30, 20, 10.
            Arrays.sort(fileByModifiedTimes);

            for (int i = size - 1; i >= 0; i--) {
                File f = fileByModifiedTimes[i].file;
                if (!f.isDirectory()) {
                    // Subfolders and names not ending in .png are skipped after sorting. The
                    // suffix check is case sensitive.
                    if (f.getName().endsWith(".png")) {
                        imagePaths.add(f.getAbsolutePath());
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        // Overridden because no items are ever added to the ArrayAdapter itself.
        return imagePaths.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = null;

        if (convertView == null) {
            v = LayoutInflater.from(this.getContext()).inflate(R.layout.image_selection_layout, null);
        } else {
            v = convertView;
        }

        ImageView imageView = v.findViewById(R.id.mainImage);
        File file = new File(imagePaths.get(position));
        // The authority string has to match a FileProvider declared by the app, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(getContext(), "com.galnotor.logomaker.fileprovider", file);
        imageView.setImageURI(uri);

        final CheckBox checkBox = v.findViewById(R.id.checkBox);
        // The check state is reset from selectedPaths on every bind, because a recycled view still
        // shows the state of the row it last held.
        checkBox.setChecked(selectedPaths.contains(imagePaths.get(position)));

        Button button = v.findViewById(R.id.buttonSelectLogo);
        // A new listener is set on every bind so it captures this position and this row's
        // checkbox.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    selectedPaths.remove(imagePaths.get(position));
                } else {
                    // With three picked, a fourth can still be added. From four on, a toast is
                    // shown and nothing changes, which matches the four preview slots in
                    // SurveyActivity.
                    if (selectedPaths.size() < 4) {
                        checkBox.setChecked(true);
                        selectedPaths.add(imagePaths.get(position));
                    } else {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.logo_already_selected), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        return v;
    }

    class FileByModifiedTime implements Comparable {
        public File file;
        public long lastModified;

        public FileByModifiedTime(File file) {
            this.file = file;
            this.lastModified = file.lastModified();
        }

        @Override
        public int compareTo(Object o) {
            // Compares the two longs directly and returns -1, 0 or 1, giving ascending
            // modification time.
            long compareLastModified = ((FileByModifiedTime) o).lastModified;
            if (lastModified < compareLastModified) {
                return -1;
            } else if ((lastModified == compareLastModified)) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
