/*
 * Named char constants, each paired with a one-char String built by String.valueOf, plus DEFAULT_*
 * aliases that give them syntax roles. States compare raw chars in switch cases and isFinishChar
 * checks, and compare the String forms with equals or contentEquals against buffers.
 */
package cool.document.qtmd;

public interface Const {

    /**
     * Backslash; the escape in the literal makes it a single char.
     */
    char SLASH = '\\';
    String SLASH_STR = String.valueOf(SLASH);
    char COLON = ':';
    String COLON_STR = String.valueOf(COLON);
    char LEFT_PARENTHESIS = '(';
    String LEFT_PARENTHESIS_STR = String.valueOf(LEFT_PARENTHESIS);
    char RIGHT_PARENTHESIS = ')';
    String RIGHT_PARENTHESIS_STR = String.valueOf(RIGHT_PARENTHESIS);
    char PIPE = '|';
    String PIPE_STR = String.valueOf(PIPE);
    char NEWLINE = '\n';
    String NEWLINE_STR = String.valueOf(NEWLINE);
    char HYPHEN = '-';
    String HYPHEN_STR = String.valueOf(HYPHEN);
    char DOT = '.';
    String DOT_STR = String.valueOf(DOT);
    char HASH = '#';
    String HASH_STR = String.valueOf(HASH);
    char LEFT_SQUARE_BRACKET = '[';
    String LEFT_SQUARE_BRACKET_STR = String.valueOf(LEFT_SQUARE_BRACKET);
    char RIGHT_SQUARE_BRACKET = ']';
    String RIGHT_SQUARE_BRACKET_STR = String.valueOf(RIGHT_SQUARE_BRACKET);

    /**
     * Role aliases used by the states: backslash activates, '|' ends singleline formatting, ')'
     * ends multiline formatting, '#' is the OL flag, '.' is the UL flag, and '[' and ']' are the
     * table flags.
     */
    char DEFAULT_ACTIVATE_SYMBOL = SLASH;
    String DEFAULT_ACTIVATE_SYMBOL_STR = SLASH_STR;
    char DEFAULT_SINGLELINE_FLAG = COLON;
    String DEFAULT_SINGLELINE_FLAG_STR = COLON_STR;
    char DEFAULT_MULTILINE_FLAG = LEFT_PARENTHESIS;
    String DEFAULT_MULTILINE_FLAG_STR = LEFT_PARENTHESIS_STR;
    char DEFAULT_MULTILINE_END_FLAG = RIGHT_PARENTHESIS;
    String DEFAULT_MULTILINE_END_FLAG_STR = RIGHT_PARENTHESIS_STR;
    char DEFAULT_SINGLELINE_QUIT_FLAG = PIPE;
    String DEFAULT_SINGLELINE_QUIT_FLAG_STR = PIPE_STR;
    char DEFAULT_HR_FLAG = HYPHEN;
    String DEFAULT_HR_FLAG_STR = HYPHEN_STR;
    char DEFAULT_OL_FLAG = HASH;
    String DEFAULT_OL_FLAG_STR = HASH_STR;
    char DEFAULT_UL_FLAG = DOT;
    String DEFAULT_UL_FLAG_STR = DOT_STR;
    char DEFAULT_TABLE_FLAG = LEFT_SQUARE_BRACKET;
    String DEFAULT_TABLE_FLAG_STR = LEFT_SQUARE_BRACKET_STR;
    char DEFAULT_TABLE_END_FLAG = RIGHT_SQUARE_BRACKET;
    String DEFAULT_TABLE_END_FLAG_STR = RIGHT_SQUARE_BRACKET_STR;

}
