package com.lanvozo.photo;

import org.junit.runner.RunWith;

/** Base of the app's tests: each runs in a fresh app "process" (AppTestRunner). */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
}
