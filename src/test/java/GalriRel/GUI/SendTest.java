package GalriRel.GUI;

import static org.junit.jupiter.api.Assertions.*;

import GalriRel.Configs.MailGroup;
import GalriRel.Configs.SendParams;
import GalriRel.Configs.Settings;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.mail.internet.MimeMessage;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Sending through JavaMail to GreenMail on loopback, on the port given by mail.smtp.port. */
class SendTest extends GuiTestSupport {
    private GreenMail greenMail;

    @BeforeEach
    void startSmtp() {
        greenMail = new GreenMail(new ServerSetup(0, "localhost", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        greenMail.start();
        System.setProperty("mail.smtp.port", Integer.toString(greenMail.getSmtp().getPort()));
    }

    @AfterEach
    void stopSmtp() {
        greenMail.stop();
    }

    private MainFrame startWithRecipients(String sender) throws Exception {
        Settings settings = new Settings();
        settings.setSender(sender);
        settings.setHost("localhost");
        MailGroup group = (MailGroup) settings.getGroups().get(0);
        group.getEntries().add(MessageTabTest.recipient("Анна", "anna@example.org"));
        SendParams boris = MessageTabTest.recipient("Борис", "boris@example.org");
        boris.setTranslit(true);
        boris.setSplitLength(10);
        group.getEntries().add(boris);
        saveConfig(settings);
        MainFrame frame = start();
        select(get(frame, "addressTable"), 0, 1);
        type(get(frame, "topicField"), "Привет");
        type(get(frame, "messageArea"), "Как дела у тебя");
        return frame;
    }

    @Test
    void sendMailsEachSelectedRecipientTransliteratedAndSplitAsSet() throws Exception {
        MainFrame frame = startWithRecipients("me@example.org");
        click(frame, "sendButton");

        assertTrue(greenMail.waitForIncomingEmail(5000, 3));
        MimeMessage[] mails = greenMail.getReceivedMessages();
        assertEquals(3, mails.length);
        assertEquals("anna@example.org", mails[0].getAllRecipients()[0].toString());
        assertEquals("me@example.org", mails[0].getFrom()[0].toString());
        assertEquals("Привет", mails[0].getSubject());
        assertEquals("Как дела у тебя", mails[0].getContent());
        assertEquals("GalriRel && Mail light sender v 1.00 (c) Demo Writer!!!", mails[0].getHeader("X-Mailer")[0]);
        assertEquals("Privet(1)", mails[1].getSubject());
        assertEquals("Kak dela u", mails[1].getContent());
        assertEquals("Privet(2)", mails[2].getSubject());
        assertEquals(" tebya", mails[2].getContent());

        JTable history = get(frame, "historyTable");
        assertEquals(2, history.getRowCount());
        assertEquals("Привет", history.getValueAt(0, 2));
        assertEquals("", ((JTextArea) get(frame, "messageArea")).getText());
        assertTrue(Files.readString(Path.of("GalriRel.log")).contains("Send mail to: Boris (boris@example.org) [Privet](Kak dela u tebya)"));
        assertEquals(2, loadConfig().getSentHistory().size());
    }

    @Test
    void withNoSenderNothingIsSentAndTheTextStays() throws Exception {
        MainFrame frame = startWithRecipients("");
        click(frame, "sendButton");

        assertEquals(0, greenMail.getReceivedMessages().length);
        assertEquals("Отправка сообщения Error: Проверьте настройки и связь с сервером SMTP и попробуйте еще...",
                ((JTextField) get(frame, "statusField")).getText());
        assertEquals("Как дела у тебя", ((JTextArea) get(frame, "messageArea")).getText());
        assertTrue(((JButton) get(frame, "sendButton")).isEnabled());
    }
}
