/*
 * Lists files by name and keeps them in step with the path set stored under files in the app's
 * shared preferences. Tapping a row's button removes that path from the set and the row from the
 * list; add only appends to the list and leaves the preferences as they are.
 */
package com.torvara.zhizhu.adapter;

import android.content.SharedPreferences;

import com.torvara.zhizhu.App;
import com.torvara.zhizhu.BaseAdapter;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.bean.FileEntity;
import com.torvara.zhizhu.databinding.ActivityFileItemBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class FileRecyclerAdapter extends BaseAdapter<FileEntity, ActivityFileItemBinding> {
    private final SharedPreferences shared;

    public FileRecyclerAdapter(List<FileEntity> data) {
        super(R.layout.activity_file_item, data);
        this.shared = App.sharedPreferences();
    }

    @Override
    protected void item(ActivityFileItemBinding binding, FileEntity bean, int position) {
        binding.name.setText(bean.getName());
        binding.button.setOnClickListener(v -> {
            // A new set is built because the set returned by getStringSet must not be modified.
            // Only the stored path of this file is dropped.
            Set<String> set = shared.getStringSet("files", new HashSet<>()).stream()
                    .filter(file -> !file.equals(bean.getPath()))
                    .collect(Collectors.toSet());
            shared.edit().putStringSet("files", set).apply();
            // The row is dropped by identity, so another entry with equal fields stays.
            List<FileEntity> list = getData().stream().filter(entity -> entity != bean).collect(Collectors.toList());
            setNewInstance(list);
            notifyDataSetChanged();
        });
    }

    /**
     * Builds a new list with the entity appended and swaps it in, the same way removal does.
     */
    public void add(FileEntity entity) {
        List<FileEntity> list = new ArrayList<>(getData());
        list.add(entity);
        setNewInstance(list);
        notifyDataSetChanged();
    }
}
