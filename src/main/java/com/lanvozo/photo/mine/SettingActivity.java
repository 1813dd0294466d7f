/*
 * Declares an empty AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.lanvozo.photo.mine;

import androidx.appcompat.app.AppCompatActivity;

public class SettingActivity extends AppCompatActivity {
}
