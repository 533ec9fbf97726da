/*
 * Follows a hall's class grid into the lesson detail screen and checks what it shows once the
 * server replies: its phone row starts a call only after confirming, and its coach row opens the
 * coach screen. A lesson id the server doesn't know shows the server's message as a toast, and
 * neither row then starts anything. HallDetailTest's helpers open the hall, collect the shown
 * texts and confirm the call dialog.
 */
package com.renvemex.yuedao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.Screens;
import com.renvemex.yuedao.ServerRule;
import com.renvemex.yuedao.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LessonDetailTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aHallClassShowsItsLessonCallsAfterConfirmingAndOpensItsCoach() {
        HallDetailActivity hall = HallDetailTest.open("101");
        GridView sessions = (GridView) hall.findViewById(R.id.gv_class_info);
        // Clicks grid position 1, the second class. Its lesson is the one whose fields are checked
        // below.
        sessions.performItemClick(sessions.getChildAt(1), 1, 0);
        LessonDetailActivity lesson = Screens.follow(hall);
        // The coach's name appearing marks the reply as bound. The assertion message prints
        // everything shown if a field is missing.
        Wait.until(() -> HallDetailTest.shown(lesson).contains("金成浩"));
        assertTrue(HallDetailTest.shown(lesson).toString(), HallDetailTest.shown(lesson).containsAll(List.of(
                "少儿启蒙班", "少儿启蒙班简介", "面向4-6岁儿童，通过游戏化训练培养协调性、专注力与礼仪习惯。",
                "112元/时", "原价：140元/时", "2026-12-20", "09:00-", "10:30",
                "北京市朝阳区望京街10号望京SOHO T3 B1层", "010-64718826")));

        // callConfirmed returns the intent started after confirming. Its data must be a tel: URI
        // of the listed number.
        assertEquals("tel:010-64718826", HallDetailTest.callConfirmed(lesson, R.id.rl_phone).getDataString());

        // ButterKnife's debounced clicks take taps again only after the next main-loop pass.
        shadowOf(Looper.getMainLooper()).idle();
        lesson.findViewById(R.id.rl_coachdetail).performClick();
        CoachDetailActivity coach = Screens.follow(lesson);
        Wait.until(() -> HallDetailTest.shown(coach).contains("国技院七段"));
        // The coach screen receives the lesson's coach id as the coachId extra.
        assertEquals("201", coach.getIntent().getStringExtra("coachId"));
    }

    @Test
    public void anUnknownLessonShowsTheServersReasonAndItsRowsDoNothing() {
        LessonDetailActivity lesson = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class)
                .putExtra("classInfoId", "999"));
        // The screen is started directly with an id the server rejects. The wait ends when the
        // server's reason appears as a toast.
        Wait.until(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        lesson.findViewById(R.id.rl_coachdetail).performClick();
        // Idling between the clicks lets the debounced click accept the second tap. A null next
        // activity therefore means neither row launched anything, not that a click was dropped.
        shadowOf(Looper.getMainLooper()).idle();
        lesson.findViewById(R.id.rl_phone).performClick();
        assertNull(shadowOf(lesson).getNextStartedActivity());
    }
}
