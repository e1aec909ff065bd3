package com.elvoro.notify;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
  final CountdownTimer timer;
  
  CountdownHandler(CountdownTimer timer) {
    this.timer = timer;
  }
  
  @Override
  public void handleMessage(Message msg) {
    // Example: 60 s total and 5 s interval; at 54000 ms the percent is 90 and the warning fires.
    // elapsedMillis * 100 overflows past 21,474,836 ms.
    int percent = (timer.elapsedMillis * 100) / timer.totalMillis;
 
    // Passes elapsed whole seconds, starting at 0 on the first message.
    timer.tickListener.onTick(timer.elapsedMillis / 1000);
    
    if (percent < timer.warningPercent) {
      timer.elapsedMillis += timer.intervalMillis;
      timer.handler.sendEmptyMessageDelayed(0, timer.intervalMillis);
    } else if (percent >= timer.warningPercent && percent < timer.alertPercent) {
      // The fired flag limits the warning to one call, while ticks continue at every interval.
      // The next tick is posted and the flag set before a stage listener runs, so a stop() or
      // start() from the listener is not undone.
      timer.elapsedMillis += timer.intervalMillis;
      timer.handler.sendEmptyMessageDelayed(0, timer.intervalMillis);
      if (timer.warningListener != null && !timer.warningFired) {
        timer.warningFired = true;
        timer.warningListener.onTrigger();
      }
    } else if (percent >= timer.alertPercent && percent < timer.finishPercent) {
      timer.elapsedMillis += timer.intervalMillis;
      timer.handler.sendEmptyMessageDelayed(0, timer.intervalMillis);
      if (timer.alertListener != null && !timer.alertFired) {
        timer.alertFired = true;
        timer.alertListener.onTrigger();
      }
    } else {
      if (timer.finishListener != null && !timer.finishFired) {
        timer.finishListener.onTrigger();
        timer.finishFired = true;
      }
      // No new message is posted, so ticks end after the finish stage.
      timer.stop();
    }
  }
};
