package unnamed;

/**
 * 상태 코드 열거형
 */
public enum Status2 {
    ERROR         // 오류
}
