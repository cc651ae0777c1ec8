package evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import okhttp3.FormBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.AuthApi;
import unnamed.BlogResponse;

/**
 * One post opened by its id (extra "bid") from notifications, the in-app banner and the workout
 * level screen: its title and text, looked up in the backend's list of posts.
 */
public class Activity_Blogdetails extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private View notFoundLayout;
    private String blogId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blog_webview1);
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.idPBLoading);
        notFoundLayout = findViewById(R.id.neterror);
        notFoundLayout.setVisibility(View.GONE);
        findViewById(R.id.btnlike).setVisibility(View.GONE);
        findViewById(R.id.btncomment).setVisibility(View.GONE);
        findViewById(R.id.share_button11).setVisibility(View.GONE);
        View backButton = findViewById(R.id.icback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        blogId = getIntent().getStringExtra("bid");
        loadBlog();
    }

    private void loadBlog() {
        FormBody body = new FormBody.Builder().add("blog_id", blogId == null ? "" : blogId).build();
        ApiClient.buildSecondaryClient().create(AuthApi.class).fetchBlogs(body).enqueue(new Callback<BlogResponse>() {
            @Override
            public void onResponse(Call<BlogResponse> call, Response<BlogResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body() != null && response.body().blogs != null) {
                    for (BlogResponse.BlogItem item : response.body().blogs) {
                        if (item.getId().equals(blogId)) {
                            webView.loadDataWithBaseURL(null, "<h2>" + item.getTitle() + "</h2>" + item.getDescription(),
                                    "text/html", "utf-8", null);
                            return;
                        }
                    }
                }
                notFoundLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<BlogResponse> call, Throwable t) {
                Log.e("blogdetails", String.valueOf(t));
                progressBar.setVisibility(View.GONE);
                notFoundLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
