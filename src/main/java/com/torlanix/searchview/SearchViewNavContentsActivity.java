package com.torlanix.searchview;

import android.support.v7.app.AppCompatActivity;

/**
 * The search screen, opened with a keyword.
 */
public class SearchViewNavContentsActivity extends AppCompatActivity {
}
