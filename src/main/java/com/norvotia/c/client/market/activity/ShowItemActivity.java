/*
 * Lets the user pick one file from a category list and returns its path to the caller. onCreate
 * reads a title from the "bundle" extra, falls back to "视频" and shows it. It then builds the
 * layout and adapter, and fills the shared list from ContentDataControl.mAllFileItem for the
 * category the title names. When the adapter reports a choice, the activity returns RESULT_OK with
 * a "path" extra and closes.
 */
package com.norvotia.c.client.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvotia.c.client.R;
import com.norvotia.c.client.market.adapter.SelectFileAdapter;
import com.norvotia.c.client.market.bean.FileBean;
import com.norvotia.c.client.market.utils.ContentDataControl;
import com.norvotia.c.client.market.utils.FileSystemType;
import com.norvotia.c.client.market.utils.TransData;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ShowItemActivity extends AppCompatActivity {

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private SelectFileAdapter adapter;
    /**
     * Backing list shared with the adapter. initData refills it in place and then notifies the
     * adapter, so this instance must not be replaced.
     */
    private List<FileBean> list = new ArrayList<>();
    private String title;
    @BindView(R.id.tv_title_market_center)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_item);
        ImmersionBar.with(this).init();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            title = bundle.getString("title");
        }
        // Binding must happen before tvTitle and the other bound views are used below, or they
        // would still be null.
        ButterKnife.bind(this);

        // The fallback also keeps title non-null, which initData's switch on a String needs to
        // avoid a NullPointerException.
        if (TextUtils.isEmpty(title)) {
            title = "视频";

        }
        tvTitle.setText(title);
        // initAdapter must run before initData, because initData calls
        // adapter.notifyDataSetChanged and needs a non-null adapter.
        initAdapter();
        initData();
    }

    @OnClick(R.id.market_back)
    public void onViewClicked() {
        finish();
    }

    private void initAdapter() {
        // The "图片" and "视频" titles get a three-column grid. Every other title, including one that
        // matches no category, gets a vertical list.
        if (TextUtils.equals("图片", title) || TextUtils.equals("视频", title)) {
            recycleView.setLayoutManager(new GridLayoutManager(ShowItemActivity.this, 3));
        } else {
            recycleView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        }
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh gesture only clears the spinner after 1000 ms; it does not re-run
                // initData.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        adapter = new SelectFileAdapter(list, ShowItemActivity.this, ShowItemActivity.this);
        // Only the first value from the adapter is used, as the returned path; the second is
        // ignored.
        adapter.setTransData(new TransData<String, String>() {
            @Override
            public void transData(String data, String data2) {
                Intent intent = new Intent();
                intent.putExtra("path", data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recycleView.setAdapter(adapter);
    }

    private void initData() {
        list.clear();
        // The title is first mapped to a number, then the number to a FileSystemType key. For
        // example, "音乐" gives 1 and so the music entries. A title that matches no case keeps -1
        // and leaves the list empty.
        int type = -1;
        switch (title) {
            case "图片":
                type = 0;
                break;
            case "音乐":
                type = 1;

                break;
            case "视频":
                type = 2;

                break;
            case "文件":
                type = 3;

                break;
            case "压缩包":
                type = 4;

                break;
            default:
        }
        switch (type) {
            case 0:
                list.addAll(ContentDataControl.mAllFileItem.get(FileSystemType.photo));
                break;
            case 1:
                list.addAll(ContentDataControl.mAllFileItem.get(FileSystemType.music));
                break;
            case 2:
                list.addAll(ContentDataControl.mAllFileItem.get(FileSystemType.video));
                break;
            case 3:
                list.addAll(ContentDataControl.mAllFileItem.get(FileSystemType.text));
                break;
            case 4:
                list.addAll(ContentDataControl.mAllFileItem.get(FileSystemType.zip));
                break;
            default:
        }
        adapter.notifyDataSetChanged();
    }
}
