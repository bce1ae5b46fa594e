/*
 * Starts the log-cleanup and auto-download background threads when the servlet is initialised, and
 * asks both to stop when it is destroyed. Stopping is done through setAlive(false), not by
 * interrupting the threads.
 */
package com.hs.atic.util;

import com.hs.atic.bis.lus.AutoSecDownloadThread;

import javax.servlet.http.HttpServlet;

public class InitDeleteLogDataThreadServlet extends HttpServlet {
  
  private static final long serialVersionUID = 5733637254375103178L;
  
  /**
   * Static, so that destroy stops the same Runnable instances that init started.
   */
  private static final DeleteLogDataThread partition = new DeleteLogDataThread();

  private static final AutoSecDownloadThread autoSecDownload = new AutoSecDownloadThread();

  /**
   * init InitDeleteLogDataThread servlet
   */
  @Override
  public void init() {
    Thread partitionThread = new Thread(partition, "DeleteLogDataThread");
    partitionThread.start();

    // Start the AutoSecDownload thread.
    Thread autoSecDownloadThread = new Thread(autoSecDownload, "AutoSecDownloadThread");
    autoSecDownloadThread.start();
  }

  /**
   * destory
   */
  @Override
  public void destroy() {
    partition.setAlive(false);
    autoSecDownload.setAlive(false);
    super.destroy();
  }
}
