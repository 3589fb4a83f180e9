import com.solvenix.dogefut21.app.CodesUtils;
import com.solvenix.dogefut21.app.CodesUtils.GameCode;

/**
 * Plays the game's code screen: java -cp target/classes examples/RedeemCodes.java USER CODE...
 * Prints USER's user-bound codes from the earlier release, then what each typed CODE gives.
 */
public class RedeemCodes {

    public static void main(String[] args) {
        String user = args[0];
        for (String code : CodesUtils.getGameCodesPreviousVersion().keySet()) {
            System.out.println(user.toUpperCase() + CodesUtils.generateFutureCode(code, user));
        }
        for (int i = 1; i < args.length; i++) {
            GameCode gameCode = CodesUtils.checkCode(user, args[i], user);
            if (gameCode == null) {
                System.out.println(args[i] + " -> not a valid code");
            } else {
                System.out.println(args[i] + " -> " + gameCode.gameCodeKind + " " + gameCode.value + " " + gameCode.valueStr
                        + (gameCode.fromPreviousVersion ? " (earlier release)" : ""));
            }
        }
    }
}
