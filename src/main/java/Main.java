/*
 * Validates standard input against a fixed text format: a run of label lines, each "0" or "1",
 * then a training-time line, a labeling-time line, a training-accuracy line, a testing-accuracy
 * line and nothing after. All work happens in main, which reads lines in order through one
 * BufferedReader. The first line longer than two characters ends the label run and is kept as the
 * training-time line, so the later checks rely on that line already being held. A bad line prints
 * its line number and text to standard error and exits with status 1. On success, a summary of the
 * parsed values goes to standard output.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

public class Main {

    /**
     * Takes no arguments and reads standard input once, top to bottom. It either exits with status
     * 1 at the first bad line or returns normally after printing the summary.
     */
    public static void main(String[] args) {

        try {
            // Every check below shares this reader, and each readLine consumes the next line, so
            // the checks must run in the order the lines are expected.
            BufferedReader stdReader = new BufferedReader(new InputStreamReader(System.in));

            String line = "";
            // i counts accepted label lines; i+1 is also the 1-based number of the line being
            // examined in the loop.
            int i = 0;

            // The only accepted label values; the match is by equals, so "00", " 0" or "2" fail.
            final String[] dict = {"0", "1"};

            // Check the first n lines, which are supposed to encode the testing labels.
            // Do not know the value of n in advance, which is why we repeatedly read
            // until we find a line that is too long to be a testing label.

            while ((line = stdReader.readLine()) != null) {
                // An empty line is rejected before the length test; otherwise it would reach the
                // label check and fail there with a less specific message.
                if (line.equals("")) {
                    System.err.println("Error in line " + (i+1) + ": '" + line + "'");
                    System.err.println("Found empty line.");

                    // Make sure to terminate the program
                    System.exit(1);
                }

                // Any line of three or more characters ends the label section. Lines of one or two
                // characters are treated as labels, so a two-character line such as "10" does not
                // end the loop but is rejected below.
                if (line.length() > 2) {
                    break;
                }

                String cleaned = line.replace('\n', '\0');

                if (!Arrays.asList(dict).contains(cleaned)) {
                    System.err.println("Error in line " + (i+1) + ": '" + cleaned + "'");
                    System.err.println("Invalid label '" + cleaned + "'. Should be either 0 or 1.");

                    System.exit(1);
                }

                // Reaching here means the line was a valid label; for input "1", "0", "0" followed
                // by a time line, i ends at 3.
                i++;
            }

            // i labels were read; the line that ended the loop is line i+1,
            // so the line numbers below are offset from i-1.

            final int testingCount = i-1;

            // Check the running training time line.

            String trainingTimeLine = line;
            // If input ended inside the label run, line is null here and split throws
            // NullPointerException, which reaches the generic catch at the end. Splitting on a
            // single space means a doubled space yields an empty token and so a wrong token count.
            String[] trainingTimeLineToks = trainingTimeLine.split(" ");

            if (trainingTimeLineToks.length != 3) {
                System.err.println("Error in line  " + (testingCount+2) + ": '" + trainingTimeLine + "'");
                System.err.println("Error while parsing the running time for training the classifier. Print the number of seconds (in integer) followed by 'seconds (training)'.");
                System.exit(1);
            }

            try {
                // The value is parsed only as a test: any int that Integer.parseInt accepts
                // passes, including a leading sign, while "4.5" or values beyond the int range are
                // rejected.
                Integer.parseInt(trainingTimeLineToks[0]);
            } catch (Exception e) {
                System.err.println("Error in line " + (testingCount+2) + ": '" + trainingTimeLine + "'");
                System.err.println("Error while parsing the running time for training the classifier. Print the number of seconds (in integer) followed by 'seconds (training)'.");
                System.exit(1);
            }


            if (!trainingTimeLineToks[1].equals("seconds")) {
                System.err.println("Error in line " + (testingCount+2) + ": '" + trainingTimeLine + "'");
                System.err.println("Error while parsing the running time for training the classifier. Print the number of seconds (in integer) followed by 'seconds (training)'.");
                System.exit(1);
            }

            if (!trainingTimeLineToks[2].equals("(training)")) {
                System.err.println("Error in line " + (testingCount+2) + ": '" + trainingTimeLine + "'");
                System.err.println("Error while parsing the running time for training the classifier. Print the number of seconds (in integer) followed by 'seconds (training)'.");
                System.exit(1);
            }


            // Check the running labeling time line.
            String labelingTimeLine = stdReader.readLine();
            // Applies the same checks as the training-time line one line later, hence
            // testingCount+3. A null line from early end of input again ends in the generic catch.
            String[] labelingTimeLineToks = labelingTimeLine.split(" ");

            if (labelingTimeLineToks.length != 3) {
                System.err.println("Error in line " + (testingCount+3) + ": '" + labelingTimeLine + "'");
                System.err.println("Error while parsing the running time for labeling the two datasets. Print the number of seconds (in integer) followed by 'seconds (labeling)'.");
                System.exit(1);
            }

            try {
                Integer.parseInt(labelingTimeLineToks[0]);
            } catch (Exception e) {
                System.err.println("Error in line " + (testingCount+3) + ": '" + labelingTimeLine + "'");
                System.err.println("Error while parsing the running time for labeling the two datasets. Print the number of seconds (in integer) followed by 'seconds (labeling)'.");
                System.exit(1);
            }

            if (!labelingTimeLineToks[1].equals("seconds")) {
                System.err.println("Error in line " + (testingCount+3) + ": '" + labelingTimeLine + "'");
                System.err.println("Error while parsing the running time for labeling the two datasets. Print the number of seconds (in integer) followed by 'seconds (labeling)'.");
                System.exit(1);
            }

            if (!labelingTimeLineToks[2].equals("(labeling)")) {
                System.err.println("Error in line " + (testingCount+3) + ": '" + labelingTimeLine + "'");
                System.err.println("Error while parsing the running time for labeling the two datasets. Print the number of seconds (in integer) followed by 'seconds (labeling)'.");
                System.exit(1);
            }


            // Check the training accuracy line.

            String trainingAccuracyLine = stdReader.readLine();
            // The accuracy line must be exactly two tokens, e.g. "0.93 (training)", and is
            // reported as line testingCount+4.
            String[] trainingAccuracyLineToks = trainingAccuracyLine.split(" ");

            if (trainingAccuracyLineToks.length != 2) {
                System.err.println("Error in line " + (testingCount+4) + ": '" + trainingAccuracyLine + "'");
                System.err.println("Error while parsing the accuracy of the classifier on the training dataset. Print a decimal number between 0 and 1 followed by '(training)'.");
                System.exit(1);
            }

            try {
                // Parsing and both follow-up checks share one try, so a number that fails to parse
                // goes to the catch and prints the same message as a range or suffix error.
                // Double.parseDouble also accepts forms such as "9.3e-1".
                double trainingAccuracy = Double.parseDouble(trainingAccuracyLineToks[0]);
                // The bounds are inclusive, so exactly 0 and 1 are accepted; NaN is outside them.
                if (!(trainingAccuracy >= 0 && trainingAccuracy <= 1)) {
                    System.err.println("Error in line " + (testingCount+4) + ": '" + trainingAccuracyLine + "'");
                    System.err.println("Error while parsing the accuracy of the classifier on the training dataset. Print a decimal number between 0 and 1 followed by '(training)'.");
                    System.exit(1);
                }
                if (!trainingAccuracyLineToks[1].equals("(training)")) {
                    System.err.println("Error in line " + (testingCount+4) + ": '" + trainingAccuracyLine + "'");
                    System.err.println("Error while parsing the accuracy of the classifier on the training dataset. Print a decimal number between 0 and 1 followed by '(training)'.");
                    System.exit(1);
                }
            } catch (Exception e) {
                System.err.println("Error in line " + (testingCount+4) + ": '" + trainingAccuracyLine + "'");
                System.err.println("Error while parsing the accuracy of the classifier on the training dataset. Print a decimal number between 0 and 1 followed by '(training)'.");
                System.exit(1);
            }

            // Check the testing accuracy line.

            String testingAccuracyLine = stdReader.readLine();
            String[] testingAccuracyLineToks = testingAccuracyLine.split(" ");

            if (testingAccuracyLineToks.length != 2) {
                System.err.println("Error in line " + (testingCount+5) + ": '" + testingAccuracyLine + "'");
                System.err.println("Error while parsing the accuracy of the classifier on the testing dataset. Print a decimal number between 0 and 1 followed by '(testing)'.");
                System.exit(1);
            }

            try {
                // Mirrors the training-accuracy check with suffix "(testing)" and line number
                // testingCount+5; 0 and 1.0 pass, 1.01 does not.
                double testingAccuracy = Double.parseDouble(testingAccuracyLineToks[0]);
                if (!(testingAccuracy >= 0 && testingAccuracy <= 1)) {
                    System.err.println("Error in line " + (testingCount+5) + ": '" + testingAccuracyLine + "'");
                    System.err.println("Error while parsing the accuracy of the classifier on the testing dataset. Print a decimal number between 0 and 1 followed by '(testing)'.");
                    System.exit(1);
                }
                if (!testingAccuracyLineToks[1].equals("(testing)")) {
                    System.err.println("Error in line " + (testingCount+5) + ": '" + testingAccuracyLine + "'");
                    System.err.println("Error while parsing the accuracy of the classifier on the testing dataset. Print a decimal number between 0 and 1 followed by '(testing)'.");
                    System.exit(1);
                }
            } catch (Exception e) {
                System.err.println("Error in line " + (testingCount+5) + ": '" + testingAccuracyLine + "'");
                System.err.println("Error while parsing the accuracy of the classifier on the testing dataset. Print a decimal number between 0 and 1 followed by '(testing)'.");
                System.exit(1);
            }

            // Check if any additional lines follow at the end of the input
            if ((line = stdReader.readLine()) != null) {
                // One more readLine follows the four fixed lines; any further line, even an empty
                // one, makes the output invalid.
                System.err.println("Error: Additional output detected: '" + line + "'. Only print what is required.");
                System.exit(1);
            }

            // if we reach this point, all lines are ok.

            System.out.println("Output validation was successful! Make sure the following numbers are correctly parsed:");
            // testingCount+1 equals i, the number of label lines read; with no label lines at all
            // it prints 0.
            System.out.println("Parsed " + (testingCount+1) + " labels for the testing dataset.");
            // The values are echoed as the original tokens rather than the parsed numbers, so
            // "007" prints as "007".
            System.out.println("Parsed training running time: " + trainingTimeLineToks[0] + " seconds");
            System.out.println("Parsed labeling running time: " + labelingTimeLineToks[0] + " seconds");
            System.out.println("Parsed training accuracy: " + trainingAccuracyLineToks[0]);
            System.out.println("Parsed testing  accuracy: " + testingAccuracyLineToks[0]);

        } catch (IOException io) {
            // A read failure prints the stack trace, and main returns without calling System.exit,
            // unlike the other error paths.
            io.printStackTrace();
        } catch (Exception e) {
            // Reached mainly through NullPointerException when input ends before all four fixed
            // lines are read, since readLine then returns null and split is called on it. This
            // path writes to standard output rather than standard error and exits with status 1.
            System.out.println("Error: Please check if you are missing any lines.");
            System.out.println("Details (only for debugging):");
            e.printStackTrace();
            System.exit(1);
        } 
    }

    
}
