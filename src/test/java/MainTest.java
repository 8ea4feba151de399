/*
 * These tests run the checker as a separate Java process for each case: the JVM running the tests
 * is started on the Main class from target/classes, the given lines are written to its standard
 * input, and its exit code and both output streams are collected into a Run. Each test then
 * asserts the exit code and the start or contents of one stream. The relative class path only
 * resolves when the working directory is the project root and Main has already been compiled.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Runs the checker as its users do: a child JVM fed the classifier's output on standard input. */
class MainTest {

    record Run(int exitCode, String stdout, String stderr) {}

    static Run check(String... lines) throws IOException, InterruptedException {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Process process = new ProcessBuilder(java, "-cp", "target/classes", "Main").start();
        // Closing standard input in try-with-resources ends the child's input; without it the
        // child could wait for more lines and the read below would block.
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        // Reading to the end waits until the child closes its output, so waitFor below then
        // returns the finished process's exit code.
        String stdout = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String stderr = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Run(process.waitFor(), stdout, stderr);
    }

    /**
     * The line number is matched as text inside the prefix "Error in line N: ", and the message
     * may appear anywhere after it; stderr is the failure message.
     */
    static void assertRejected(Run run, String lineNumber, String message) {
        assertEquals(1, run.exitCode(), run.stderr());
        assertTrue(run.stderr().startsWith("Error in line " + lineNumber + ": "), run.stderr());
        assertTrue(run.stderr().contains(message), run.stderr());
    }

    @Test
    void acceptsWellFormedOutput() throws Exception {
        // Three one-character labels come first, then two running times and two accuracies, so
        // three labels are expected.
        Run run = check("0", "1", "1", "12 seconds (training)", "3 seconds (labeling)", "0.95 (training)", "0.9 (testing)");
        assertEquals(0, run.exitCode(), run.stderr());
        assertEquals("", run.stderr());
        assertTrue(run.stdout().startsWith("Output validation was successful!"), run.stdout());
        assertTrue(run.stdout().contains("Parsed 3 labels for the testing dataset."), run.stdout());
        assertTrue(run.stdout().contains("Parsed training running time: 12 seconds"), run.stdout());
        assertTrue(run.stdout().contains("Parsed labeling running time: 3 seconds"), run.stdout());
        assertTrue(run.stdout().contains("Parsed training accuracy: 0.95"), run.stdout());
        // The two spaces after "testing" match the checker's aligned output exactly.
        assertTrue(run.stdout().contains("Parsed testing  accuracy: 0.9"), run.stdout());
    }

    @Test
    void rejectsBadLabelSection() throws Exception {
        assertRejected(check("0", "", "1"), "2", "Found empty line.");
        assertRejected(check("0", "1", "2"), "3", "Invalid label '2'. Should be either 0 or 1.");
    }

    @Test
    void rejectsMalformedRunningTime() throws Exception {
        String training = "running time for training";
        String labeling = "running time for labeling";
        assertRejected(check("0", "1", "x seconds (training)"), "3", training);
        assertRejected(check("0", "1", "5 seconds (training)", "3 secs (labeling)"), "4", labeling);
        assertRejected(check("0", "1", "5 seconds (training)", "3 seconds"), "4", labeling);
    }

    @Test
    void rejectsMalformedAccuracy() throws Exception {
        String training = "accuracy of the classifier on the training dataset";
        String testing = "accuracy of the classifier on the testing dataset";
        assertRejected(check("0", "1", "5 seconds (training)", "3 seconds (labeling)", "1.5 (training)"), "5", training);
        assertRejected(check("0", "1", "5 seconds (training)", "3 seconds (labeling)", "0.5 (training)", "abc (testing)"), "6", testing);
        assertRejected(check("0", "1", "5 seconds (training)", "3 seconds (labeling)", "0.5 (training)", "0.5 (training)"), "6", testing);
    }

    @Test
    void rejectsAdditionalOutput() throws Exception {
        // The sixth line follows a complete, valid run, so it is reported as extra output, and
        // this message has no line number.
        Run run = check("0", "5 seconds (training)", "3 seconds (labeling)", "0.5 (training)", "0.5 (testing)", "done");
        assertEquals(1, run.exitCode());
        assertTrue(run.stderr().startsWith("Error: Additional output detected: 'done'."), run.stderr());
    }

    @Test
    void reportsMissingLine() throws Exception {
        // Without the testing accuracy line, the error is expected on standard output, not on
        // standard error.
        Run run = check("0", "5 seconds (training)", "3 seconds (labeling)", "0.5 (training)");
        assertEquals(1, run.exitCode());
        assertTrue(run.stdout().startsWith("Error: Please check if you are missing any lines."), run.stdout());
    }

    @Test
    void boundaryRules() throws Exception {
        // Accuracies of exactly 0 and 1 are inside the inclusive range.
        Run run = check("1", "5 seconds (training)", "3 seconds (labeling)", "1 (training)", "0 (testing)");
        assertEquals(0, run.exitCode(), run.stderr());
        // A two-character line stays in the label section and is rejected as a label.
        assertRejected(check("0", "10", "5 seconds (training)"), "2", "Invalid label '10'.");
    }
}
