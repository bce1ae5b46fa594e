/*
 * Stand-in for the host product's mail server, which the report engine hands its mails to
 * (ProductFaceUtil.notifySendEmail). There is no mail server here: each mail is written to its
 * own folder under the folder named by the system property standin.mail.dir (default
 * <java.io.tmpdir>/standin-mail): message.txt (To, Subject, a blank line, the content) and a copy
 * of the attachment under its own name.
 */
package standin.ireport;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Delivers mails into the mail folder.
 */
public final class MailSender {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private MailSender() {
    }

    /**
     * The mail folder.
     *
     * @return folder
     */
    public static File dir() {
        String dir = System.getProperty("standin.mail.dir");
        return null != dir ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "standin-mail");
    }

    /**
     * Writes one mail.
     *
     * @param addressees addresses; an entry may hold several, separated by ';' or ','
     * @param attachment file to attach, or null
     * @return the folder of the written mail
     * @throws IOException when it cannot be written
     */
    public static File send(String[] addressees, String subject, String content, File attachment) throws IOException {
        List<String> to = new ArrayList<String>();
        for (String entry : addressees) {
            for (String address : (null == entry ? "" : entry).split("[;,]")) {
                if (address.trim().length() > 0) {
                    to.add(address.trim());
                }
            }
        }
        File mail = new File(dir(), new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date()) + "-"
                + SEQUENCE.incrementAndGet());
        if (!mail.mkdirs()) {
            throw new IOException("cannot create " + mail);
        }
        String text = "To: " + String.join("; ", to) + "\nSubject: " + (null == subject ? "" : subject) + "\n\n"
                + (null == content ? "" : content) + "\n";
        Files.write(new File(mail, "message.txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
        if (null != attachment) {
            Files.copy(attachment.toPath(), new File(mail, attachment.getName()).toPath());
        }
        return mail;
    }
}
