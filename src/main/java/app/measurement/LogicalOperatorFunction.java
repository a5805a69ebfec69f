/*
 * Evaluates the AND, NOT and OR operators and registers them as supported commands. Operands are
 * evaluated through the evaluator only when needed. AND and OR stop after the first operand when
 * it decides the result and return that operand's own value rather than a boolean. NOT always
 * returns a new BooleanValue holding the inverse.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.b_2;
import java.util.List;

public final class LogicalOperatorFunction extends FunctionBase {
    public LogicalOperatorFunction() {
        this.supportedCommands.add(b_2.AND);
        this.supportedCommands.add(b_2.NOT);
        this.supportedCommands.add(b_2.OR);
    }

    @Override
    public final Value apply(String str, Evaluator evaluator, List<Value> list) {
        b_2 defaultCommand = b_2.ADD;
        b_2 command = FunctionUtil.parseCommand(str);
        // The branch is picked by the ordinal of the parsed command, and any other ordinal goes to
        // handleUnsupported.
        int ordinal = command.ordinal();
        if (ordinal == 1) {
            FunctionUtil.checkArgCount(b_2.AND.name(), 2, list);
            Value left = evaluator.evaluate(list.get(0));
            // A false left operand is returned as it is, so the second operand is never evaluated.
            if (!left.toBoolean()) {
                return left;
            }
            return evaluator.evaluate(list.get(1));
        } else if (ordinal == 47) {
            FunctionUtil.checkArgCount(b_2.NOT.name(), 1, list);
            Value operand = evaluator.evaluate(list.get(0));
            return new BooleanValue(true ^ operand.toBoolean());
        } else if (ordinal != 50) {
            return super.handleUnsupported(str);
        } else {
            FunctionUtil.checkArgCount(b_2.OR.name(), 2, list);
            Value left = evaluator.evaluate(list.get(0));
            // A true left operand short-circuits in the same way.
            return left.toBoolean() ? left : evaluator.evaluate(list.get(1));
        }
    }
}
