/*
 * Extends java.util.Observable and mirrors its observers in a local list that getObservers
 * returns. Each add, delete and clear updates the parent's set first and then the mirror, under
 * the same lock, so the two stay in step. notifyObservers marks the state as changed before
 * delegating, so no call is skipped as unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 观察者注册类，继承自Observable类
 */
public class ObserverRegistry extends Observable {
    // 观察者列表
    private final List<Observer> observers;

    // 构造函数
    public ObserverRegistry() {
        // 初始化观察者列表
        observers = new ArrayList<>();
    }

    /**
     * 添加观察者
     *
     * @param observer 要添加的观察者
     */
    @Override
    public synchronized void addObserver(final Observer observer) {
        // Observable.addObserver throws NullPointerException on null, so the check below only ever
        // sees non-null observers.
        super.addObserver(observer);

        if (observer != null) {
            if (!observers.contains(observer)) {
                // 如果观察者不在列表中，则添加到列表中
                observers.add(observer);
            }
        }
    }

    /**
     * 删除观察者
     *
     * @param observer 要删除的观察者
     */
    @Override
    public synchronized void deleteObserver(final Observer observer) {
        super.deleteObserver(observer);

        // Removing an observer that is not in the list leaves the list unchanged.
        observers.remove(observer);
    }

    /**
     * 删除所有观察者
     */
    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();

        // 清空观察者列表
        observers.clear();
    }

    /**
     * 获取所有观察者
     *
     * @return 观察者列表
     */
    public List<Observer> getObservers() {
        // 返回观察者列表
        return observers;
    }

    /**
     * 通知所有观察者
     *
     * @param data 要传递给观察者的数据
     */
    @Override
    public void notifyObservers(final Object data) {
        setChanged();
        // This method is not synchronized, and observers run on the calling thread.
        super.notifyObservers(data);
    }
}
