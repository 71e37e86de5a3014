#!/usr/bin/env python3
"""Compiles every source file at once (the whole tangle, whatever the source list says) and
prints the compiler's errors for the files under the given path prefixes.
  usage: python3 build/errors.py [--reuse] PREFIX...   (prefixes relative to src/main/java)
Kotlin is checked first: while any Kotlin file has errors, javac does not run, so Java files
show only the errors Kotlin reports against them. The full log is target/errors-all.log;
--reuse reads that log again instead of building. build/compile-include.txt is left as it was."""
import os, re, subprocess, sys
top = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
os.chdir(top)
args = sys.argv[1:]
reuse = '--reuse' in args
prefixes = [a for a in args if a != '--reuse']
log = 'target/errors-all.log'
if not reuse:
    inc = 'build/compile-include.txt'
    saved = open(inc).read()
    try:
        # every source but the second copies (X.2.kt) of a class, which redeclare it
        open(inc, 'w').write('\n'.join(os.path.relpath(os.path.join(d, f), 'src/main/java')
            for d, _, fs in os.walk('src/main/java') for f in fs
            if f.endswith(('.kt', '.java')) and '.2.' not in f) + '\n')
        r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True,
                           env=dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx12g')))
        os.makedirs('target', exist_ok=True)
        open(log, 'w').write(r.stdout + r.stderr)
    finally:
        open(inc, 'w').write(saved)
err = re.compile(r'(?:file://)?/\S*?/selected-src/(\S+?\.(?:kt|java))[:\]]')
per = {}
for line in open(log):
    m = err.search(line)
    if m and ('ERROR' in line or 'error:' in line):
        per.setdefault(m.group(1), []).append(line.rstrip()[line.find(m.group(1)):])
shown = 0
for f in sorted(per):
    if not prefixes or any(f.startswith(p) for p in prefixes):
        shown += 1
        print(f'== {f} ({len(per[f])})')
        for l in per[f][:40]:
            print('  ' + l)
print(f'{len(per)} files with errors in all; {shown} shown', file=sys.stderr)
